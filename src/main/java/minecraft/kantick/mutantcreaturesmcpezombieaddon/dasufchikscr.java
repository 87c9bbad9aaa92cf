/*
 * Fragment that only inflates the dasufchikg_s layout, shown when MainActivity's dasufchikscr
 * button is tapped.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class dasufchikscr extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dasufchikg_s, container, false);
    }

}
