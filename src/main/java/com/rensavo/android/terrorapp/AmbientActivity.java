/*
 * Shows a list of ambient tracks that plays one when a row is tapped, plus four buttons that open
 * the other screens. onCreate builds nine Sonido rows, creates an idle MediaPlayer and binds a
 * SonidosAdapter to the ListView. A row tap passes its position to playSong, which throws away the
 * current player and creates a new one for the resID entry at that position. The mp field is
 * shared by playSong and onDestroy, so the player last assigned there is the one released when the
 * screen is destroyed.
 */
package com.rensavo.android.terrorapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.rensavo.android.terrorapp.model.Sonido;

import java.util.ArrayList;

public class AmbientActivity extends AppCompatActivity {
    private ListView listaSonidos;
    /**
     * Holds one player at a time: the idle one from onCreate at first, then a new one after each
     * row tap.
     */
    private MediaPlayer mp;

    /**
     * Rows shown by the list, filled once in onCreate; their positions line up with resID.
     */
    ArrayList<Sonido> sonidos = null;

    /**
     * Created in onCreate and bound to listaSonidos; it renders only each row's name.
     */
    SonidosAdapter adapter = null;
    /**
     * Indexed by the row position passed to playSong, so it needs at least as many entries as
     * sonidos holds (nine). The three tracks repeat in order like the rows, so position 3 plays the
     * same resource as position 0.
     */
    private final int[] resID = {R.raw.ambient1, R.raw.ambient2, R.raw.ambient3, R.raw.ambient1, R.raw.ambient2, R.raw.ambient3, R.raw.ambient1, R.raw.ambient2, R.raw.ambient3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //bloqueamos la orientación del teléfono
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambient);

        Button buBasic = findViewById(R.id.buBasic);
        buBasic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AmbientActivity.this, terror.class));
            }
        });

        Button buZombie = findViewById(R.id.buZombie);
        buZombie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AmbientActivity.this, Main2Activity.class));
            }
        });

        Button buMusic = findViewById(R.id.buMusic);
        buMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AmbientActivity.this, MusicaActivity.class));
            }
        });

        Button buAmbient = findViewById(R.id.buAmbient);
        buAmbient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(AmbientActivity.this, AmbientActivity.class));
            }
        });

        //Pintamos los botones de otro color en función del Activity en el que se encuentre
        buAmbient.setBackgroundColor(Color.RED);
        buAmbient.setTextColor(Color.WHITE);
        // Only buAmbient gets the red highlight for the current screen, and buBasic is set to
        // light grey.
        buBasic.setBackgroundColor(Color.LTGRAY);

        sonidos = new ArrayList<>();

        // Three groups of the same three entries, so a row position picks both the text and the
        // track; for example, position 4 is "Tetric & subliminal" and plays R.raw.ambient2.
        sonidos.add(new Sonido("1", "Dark ambient", "Sumérgete bajo las profundidades más oscuras de las desgarradas almas que sufren el terror más intenso conocido hasta ahora."));
        sonidos.add(new Sonido("2", "Tetric & subliminal", "Tus oídos pueden llegar a quedar ensordecidos con esta mezcla musical de hierros y otros metales... ¡Tápate las orejas!"));
        sonidos.add(new Sonido("3", "Radikal piano", "Unas cuantas notas tétricas de piano entrelazadas con un estilo radikal, hará que tu corazón palpite al máximo."));

        sonidos.add(new Sonido("1", "Dark ambient", "Sumérgete bajo las profundidades más oscuras de las desgarradas almas que sufren el terror más intenso conocido hasta ahora."));
        sonidos.add(new Sonido("2", "Tetric & subliminal", "Tus oídos pueden llegar a quedar ensordecidos con esta mezcla musical de hierros y otros metales... ¡Tápate las orejas!"));
        sonidos.add(new Sonido("3", "Radikal piano", "Unas cuantas notas tétricas de piano entrelazadas con un estilo radikal, hará que tu corazón palpite al máximo."));

        sonidos.add(new Sonido("1", "Dark ambient", "Sumérgete bajo las profundidades más oscuras de las desgarradas almas que sufren el terror más intenso conocido hasta ahora."));
        sonidos.add(new Sonido("2", "Tetric & subliminal", "Tus oídos pueden llegar a quedar ensordecidos con esta mezcla musical de hierros y otros metales... ¡Tápate las orejas!"));
        sonidos.add(new Sonido("3", "Radikal piano", "Unas cuantas notas tétricas de piano entrelazadas con un estilo radikal, hará que tu corazón palpite al máximo."));


        //instanciar el reproductor
        mp = new MediaPlayer();


        listaSonidos = findViewById(R.id.listView1);

        adapter = new SonidosAdapter(AmbientActivity.this, R.layout.item_sonido_ambiente, sonidos);
        listaSonidos.setAdapter(adapter);

        // The index passed on runs from 0 to 8 and goes straight into resID without any mapping.
        listaSonidos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

                playSong(index);
            }
        });
    }

    /**
     * Stops any sound already playing by resetting and releasing the old player, then creates and
     * starts a new one for resID[songIndex]. Tapping another row cuts the current track off.
     * songIndex must be within 0 to 8, or the array access throws ArrayIndexOutOfBoundsException.
     */
    public void playSong(int songIndex) {
        // Reinciamos MediaPlayer y liberamos el anterior
        mp.reset();
        // A released player can't be reused, so a new one is made with create and stored back in
        // mp.
        mp.release();

        // Leer el fichero de la carpeta raw
        mp = MediaPlayer.create(getApplicationContext(), resID[songIndex]);

        // comenzar el MediaPlayer
        mp.start();

    }

    // Liberamos el reproductor al cerrar la pantalla
    @Override
    protected void onDestroy() {
        // Releases only the player currently held in mp; earlier ones were already released by
        // playSong.
        mp.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
