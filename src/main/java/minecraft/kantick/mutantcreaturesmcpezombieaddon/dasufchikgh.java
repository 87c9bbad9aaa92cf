/*
 * Fragment that only inflates the dasufchika_in layout; MainActivity shows it at startup and when
 * the dasufchikgh button is tapped.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class dasufchikgh extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dasufchika_in, container, false);
    }
}
