/*
 * Fragment that lists the string array dasufchikins in the same list layout as dasufchikdesc,
 * after filling in the install location. Each item's {dasufchikap_n} placeholder becomes
 * /Download/Minecraft packs/<app label>, the same path MainActivity shows when an install ends.
 */
package minecraft.kantick.mutantcreaturesmcpezombieaddon;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

public class dasufchikins extends Fragment {
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dasufchikd_l, container, false);
        String appName = getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString();
        File path_help = new File("/" + Environment.DIRECTORY_DOWNLOADS + "/Minecraft packs/" + appName);
        String[] items = this.getResources().getStringArray(R.array.dasufchikins);
        // Items are changed in place in the array from getStringArray; an item without the
        // placeholder passes through unchanged.
        for (int i = 0; i < items.length; i++) {
            items[i] = items[i].replace("{dasufchikap_n}", path_help.toString());
        }
        listView = v.findViewById(R.id.listview_any_app_faq);
        listView.setAdapter(new ArrayAdapter(getActivity(), R.layout.dasufchika_it, R.id.Itemname, items));
        listView.setFocusable(false);
        return v;
    }
}
