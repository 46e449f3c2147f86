/*
 * Music screen with the same four navigation buttons, the music one colored red. Tapping tv1 plays
 * R.raw.m01 on a new player. The fm1 flag is set when playback starts and cleared by the
 * completion callback, so taps on tv1 while the clip is playing are ignored.
 */
package com.rensavo.android.terrorapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MusicaActivity extends AppCompatActivity {
    /**
     * True from the moment a tv1 clip starts until its completion callback runs, and false
     * otherwise.
     */
    public boolean fm1 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //bloqueamos la orientación del teléfono
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musica);

        Button buBasic = findViewById(R.id.buBasic);
        buBasic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MusicaActivity.this, terror.class));
            }
        });

        Button buZombie = findViewById(R.id.buZombie);
        buZombie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MusicaActivity.this, Main2Activity.class));
            }
        });

        Button buMusic = findViewById(R.id.buMusic);
        buMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MusicaActivity.this, MusicaActivity.class));
            }
        });

        Button buAmbient = findViewById(R.id.buAmbient);
        buAmbient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MusicaActivity.this, AmbientActivity.class));
            }
        });

        //Pintamos los botones de otro color en función del Activity en el que se encuentre
        buMusic.setBackgroundColor(Color.RED);


        TextView tv1 = findViewById(R.id.tv1);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new player is created only while no clip is playing; for example, a second tap
                // during playback finds fm1 true and does nothing.
                if(fm1 == false) {
                    MediaPlayer mp = MediaPlayer.create(MusicaActivity.this, R.raw.m01);
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing the player and clearing fm1 here lets the next tap on tv1
                            // play the clip again.
                            mp.release();
                            fm1 = false;
                        }
                    });

                    mp.start();
                    // Set right after start, so the guard is in place before any later click is
                    // handled.
                    fm1 = true;
                }
            }
        });
    }
}
