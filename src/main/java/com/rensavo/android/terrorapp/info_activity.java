package com.rensavo.android.terrorapp;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Info screen: plays background music and slowly auto-scrolls HTML text from R.string.info.
 */
public class info_activity extends AppCompatActivity {

    private MediaPlayer musica_de_fondo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //bloqueamos la orientación del teléfono
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.info_activity);

        Button boton = findViewById(R.id.bOK);

        TextView tvInfo = findViewById(R.id.tvInfo);

        tvInfo.setMovementMethod(new ScrollingMovementMethod());

        musica_de_fondo = MediaPlayer.create(info_activity.this, R.raw.hellbilly_club_dark_witch);

        musica_de_fondo.start();

        //Con Html y los tags, se pueden dar negrita, cursiva o color.
        // Y si metes un link, linkea
        //<b></b> negrita
        //<i></i> cursiva
        //<a href="">...</a> link
        //<font color="#311">...</font> color

        //<br> Salto de Carro (\n no funciona)
        //&nbsp; espacio en blanco
        //<p/><p> Para párrafos


        tvInfo.setText(Html.fromHtml(getString(R.string.info)));
        // Replaces the ScrollingMovementMethod set above; LinkMovementMethod also scrolls and
        // makes links tappable.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // Scrolls from 0 to 550 px over 30000 ms, about 18 px per second.
        ObjectAnimator anim = ObjectAnimator.ofInt(tvInfo, "scrollY",  0, 550);
        anim.setDuration(30000).start();

        //Cierra el Activity actual y termina de ejecutarse parando la música
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Released here, on OK, just before finish() closes the screen, and again, harmlessly,
                // in onDestroy.
                musica_de_fondo.release();
                finish();
            }
        });


    }

    // Liberamos la música también al salir con el botón atrás
    @Override
    protected void onDestroy() {
        musica_de_fondo.release();
        super.onDestroy();
    }
}
