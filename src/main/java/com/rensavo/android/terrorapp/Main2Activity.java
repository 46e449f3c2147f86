/*
 * Zombie sound board with thirteen buttons and four navigation buttons, the zombie one
 * highlighted. Buttons b1 to b3 create a new player on every tap, and that player releases itself
 * when its sound finishes. Buttons b4 to b13 each restart one of the players created in onCreate.
 * Those preloaded players are also kept in reproductores so that onDestroy can release them when
 * the screen closes.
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

public class Main2Activity extends AppCompatActivity {

    // Los reproductores precargados, que se liberan en onDestroy
    private MediaPlayer[] reproductores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The orientation lock is requested after super.onCreate and before the layout is set.
        super.onCreate(savedInstanceState);

        //bloqueamos la orientación del teléfono
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main2);

        Button buBasic = findViewById(R.id.buBasic);
        buBasic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, terror.class));
            }
        });

        Button buZombie = findViewById(R.id.buZombie);
        buZombie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens this same screen again with a plain Intent, just as the other screens do
                // for their own button.
                startActivity(new Intent(Main2Activity.this, Main2Activity.class));
            }
        });

        Button buMusic = findViewById(R.id.buMusic);
        buMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, MusicaActivity.class));
            }
        });

        Button buAmbient = findViewById(R.id.buAmbient);
        buAmbient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, AmbientActivity.class));
            }
        });

        //Pintamos los botones de otro color en función del Activity en el que se encuentre
        buZombie.setBackgroundColor(Color.RED);
        buZombie.setTextColor(Color.WHITE);

        // These players are created once and reused by buttons b4 to b13, so each stays allocated
        // while the Activity lives and is released in onDestroy.
        final MediaPlayer az1 = MediaPlayer.create(Main2Activity.this, R.raw.z1);
        final MediaPlayer az2 = MediaPlayer.create(Main2Activity.this, R.raw.z2);
        final MediaPlayer az3 = MediaPlayer.create(Main2Activity.this, R.raw.z3);
        final MediaPlayer az4 = MediaPlayer.create(Main2Activity.this, R.raw.z4);
        final MediaPlayer az5 = MediaPlayer.create(Main2Activity.this, R.raw.z5);
        final MediaPlayer az6 = MediaPlayer.create(Main2Activity.this, R.raw.z6);
        final MediaPlayer az7 = MediaPlayer.create(Main2Activity.this, R.raw.z7);
        final MediaPlayer az8 = MediaPlayer.create(Main2Activity.this, R.raw.z8);
        final MediaPlayer az9 = MediaPlayer.create(Main2Activity.this, R.raw.z9);
        final MediaPlayer az10 = MediaPlayer.create(Main2Activity.this, R.raw.z10);
        final MediaPlayer az11 = MediaPlayer.create(Main2Activity.this, R.raw.z11);
        final MediaPlayer az12 = MediaPlayer.create(Main2Activity.this, R.raw.z12);
        final MediaPlayer az13 = MediaPlayer.create(Main2Activity.this, R.raw.z13);
        // Lists all thirteen preloaded players in resource order, z1 first, and onDestroy walks
        // this whole array.
        reproductores = new MediaPlayer[]{az1, az2, az3, az4, az5, az6, az7, az8, az9, az10, az11, az12, az13};

        Button b1 = findViewById(R.id.button1);
        Button b2 = findViewById(R.id.button2);
        Button b3 = findViewById(R.id.button3);
        Button b4 = findViewById(R.id.button4);
        Button b5 = findViewById(R.id.button5);
        Button b6 = findViewById(R.id.button6);
        Button b7 = findViewById(R.id.button7);
        Button b8 = findViewById(R.id.button8);
        Button b9 = findViewById(R.id.button9);
        Button b10 = findViewById(R.id.button10);
        Button b11 = findViewById(R.id.button11);
        Button b12 = findViewById(R.id.button12);

        Button b13 = findViewById(R.id.button13);

        // Each tap makes its own player, so quick repeated taps play several copies of z1 over
        // each other; each copy frees itself in its completion callback.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer mp = MediaPlayer.create(Main2Activity.this, R.raw.z1);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The parameter here is the player that just finished, so each tap's
                        // player releases only itself.
                        mp.release();
                    }
                });
                mp.start();
            }

        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer mp = MediaPlayer.create(Main2Activity.this, R.raw.z2);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MediaPlayer mp = MediaPlayer.create(Main2Activity.this, R.raw.z3);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        mp.release();
                    }
                });
                mp.start();
            }
        });

        // seekTo(0) before start makes each tap replay az4 from the beginning, whether the clip
        // ended or is still playing; the same pattern holds for b5 to b13 with their own player.
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az4.seekTo(0);
                az4.start();
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az5.seekTo(0);
                az5.start();
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az6.seekTo(0);
                az6.start();
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az7.seekTo(0);
                az7.start();
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az8.seekTo(0);
                az8.start();
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az9.seekTo(0);
                az9.start();
            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az10.seekTo(0);
                az10.start();
            }
        });
        b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az11.seekTo(0);
                az11.start();
            }
        });
        b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az12.seekTo(0);
                az12.start();
            }
        });
        b13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                az13.seekTo(0);
                az13.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Frees the thirteen preloaded players; the players created by b1 to b3 are not in this
        // array and are freed only by their completion callbacks.
        for (MediaPlayer reproductor : reproductores) {
            reproductor.release();
        }
        super.onDestroy();
    }

}
