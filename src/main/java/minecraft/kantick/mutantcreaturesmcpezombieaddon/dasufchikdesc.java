/*
 * Fragment that shows the string array dasufchikf as a list, one row per item built from the
 * dasufchika_it layout with its text in Itemname; the list is made unfocusable.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class dasufchikdesc extends Fragment {
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dasufchikd_l, container, false);
        String[] items = this.getResources().getStringArray(R.array.dasufchikf);
        listView = v.findViewById(R.id.listview_any_app_faq);
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.dasufchika_it, R.id.Itemname, items));
        listView.setFocusable(false);
        return v;
    }
}
