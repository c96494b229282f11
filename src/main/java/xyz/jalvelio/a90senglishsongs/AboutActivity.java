package xyz.jalvelio.a90senglishsongs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the app's name and a line about it. */
public final class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
