/*
 * Renders the about_item_3 string resource as HTML in the WebView of the shared fragment_one
 * layout, the same steps as the other about fragments.
 */
package com.telrevel.ajonmo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class AboutItem3Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one, container, false);

        String htmlData = getString(R.string.about_item_3);
        WebView webView = view.findViewById(R.id.webView);
        // Transparent so the surrounding layout's background stays visible.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Relative references in the HTML are looked up under the app's assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "utf-8", null);

        return view;
    }
}
