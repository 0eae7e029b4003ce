/*
 * Shows a web page in a WebView; the address is taken from the launch intent's "url" extra and
 * loaded once, in onCreate.
 */
package com.belvodor.downloader.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belvodor.downloader.R;

import app.databinding.WebViewBindingBase;

public class PolicyActivity extends AppCompatActivity {

    public WebViewBindingBase binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (WebViewBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_policy);
        String url = getIntent().getStringExtra("url");
        binding.mWebView.loadUrl(url);
    }
}
