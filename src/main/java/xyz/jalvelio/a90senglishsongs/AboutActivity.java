package xyz.jalvelio.a90senglishsongs;

import android.os.Bundle;

import c.b.k.h;

/** Shows the app's name and a line about it. */
public final class AboutActivity extends h {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
