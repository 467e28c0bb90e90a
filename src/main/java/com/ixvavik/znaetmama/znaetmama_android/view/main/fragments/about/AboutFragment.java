/*
 * Inflates the about layout and, once the view exists, fills its version line from the installed
 * package's version name, read through the package manager. When that lookup fails or yields no
 * name, the line is hidden rather than shown with an empty value.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import java.util.List;

/**
 * Static about screen: what the app does and its version.
 */
public class AboutFragment extends BaseFragment {

    public AboutFragment() {}

    @Override
    protected List<Object> getModules() {
        // Returns null rather than a list, since this fragment has no injected fields.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView versionView = (TextView) view.findViewById(R.id.tvVersion);
        String version = null;
        try {
            // Looks up this app's own package with no flags; versionName comes from the manifest
            // and may be null, which the check below handles.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The version line is shown only when the manifest names a version.
        if (version != null) {
            versionView.setText(String.format(getString(R.string.fragment_about_version), version));
        } else {
            versionView.setVisibility(View.GONE);
        }
    }
}
