/*
 * Shows one of two conference map PDFs in a WebView, using the Google Docs viewer. The "map" extra
 * chooses the file: 0 is the convention map and 1 is the exhibitors map.
 */
package com.pritetor.michiganlibraryconference.activities;

import android.os.Bundle;
import android.view.ViewStub;
import android.webkit.WebView;

import com.pritetor.michiganlibraryconference.R;

public class CNFMapActivity extends CNFActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ViewStub stub = (ViewStub)findViewById(R.id.includeLayout);
        stub.setLayoutResource(R.layout.layout_maps);
        stub.inflate();

        super.onCreate(savedInstanceState);

        txtTopLabel.setText("Maps");
        String mapURL = null;
        int mapIndex;

        WebView web = (WebView) findViewById(R.id.webView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Bundle.getInt returns 0 when the key is absent, so a missing "map" extra shows the
            // convention map.
            mapIndex = extras.getInt("map");

            if (mapIndex == 0)
            {
                mapURL = "https://webservices.example/configurations/conference-michigan/convention.pdf";
            }

            if (mapIndex == 1)
            {
                mapURL = "https://webservices.example/configurations/conference-michigan/exhibitors.pdf";
            }


        }

        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setAllowFileAccess(true);

        // The PDF address is passed to the Docs viewer, which renders it as a web page that the
        // WebView can display.
        web.loadUrl("https://docs.google.com/gview?embedded=true&url=" + mapURL);
    }
}
