package com.rensavo.android.terrorapp;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rensavo.android.terrorapp.model.Sonido;

import java.util.ArrayList;

/**
 * terror inicio aplicación
*/
public class terror extends AppCompatActivity {

    //Variables
    private GridView listaSonidos;
    /**
     * Created once in onCreate and stopped and released only on the exit path of onBackPressed.
     * Taps never play through this player; each tap gets its own player in playSong.
     */
    private MediaPlayer mp;
    //referencia al modelo
    ArrayList<Sonido> sonidos = null;
    SonidosAdapter adapter = null;

    //Guardamos el id de todos los recursos que se cargan y se marcan en res (raw)
    private final int resID[] = { R.raw.a01, R.raw.a02, R.raw.a03, R.raw.a04, R.raw.a05, R.raw.a06, R.raw.a07, R.raw.a08, R.raw.a09,
            R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.ambient1, R.raw.ambient2, R.raw.ambient3, R.raw.ambient4,
            R.raw.a01,
            R.raw.a02, R.raw.a03, R.raw.a04, R.raw.a05, R.raw.a06, R.raw.a07, R.raw.a08, R.raw.a09,
            R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.ambient1, R.raw.ambient2, R.raw.ambient3, R.raw.ambient4,
            R.raw.a01,
            R.raw.a02, R.raw.a03, R.raw.a04, R.raw.a05, R.raw.a06, R.raw.a07, R.raw.a08, R.raw.a09,
            R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.ambient1, R.raw.ambient2, R.raw.ambient3, R.raw.ambient4,
            R.raw.z1,
            R.raw.z2};

    /**
     * The first back press sets this and nothing resets it, so every later back press takes the
     * exit path.
     */
    private Boolean exit = false;



    @Override
    public void onBackPressed() {
        // Exit takes two steps. The first press warns and, one second later, sends the user to the
        // home screen; any later press ends the app.
        if (exit) {
            mp.stop();
            mp.release();
            System.gc();
            finish();
            // finish() alone would leave the process running. System.exit(0) ends it, which also
            // cuts off any playSong player still sounding.
            System.exit(0);
        } else { // Indicamos que vuelva a pulsar para salir
            Toast.makeText(this, "Pulsa otra vez para salir de TerrorApp!",
                    Toast.LENGTH_SHORT).show();
            exit = true;
            // The Handler is created on the UI thread, so the Runnable runs on the main looper
            // after 1000 ms whether or not back is pressed again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //Volvemos a la pantalla de inicio (minimiza la app)
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    // NEW_TASK is set because the home activity lives in another task. This sends
                    // the app to the background without finishing it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }, 1000);
        }
    }



    /***
     * onCreate() se ejecuta la primera vez que iniciamos la actividad o al restaurarla
     ***/
    @Override
    protected void onCreate(Bundle savedInstancia){
        //Forzar la orientación
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Nunca debe faltar implementar al llamar a onCreate()
        super.onCreate(savedInstancia);

        //Nos llama al fichero  activity_terror.xml
        //Llama al layout
        setContentView(R.layout.activity_terror);

        Button buZombie = findViewById(R.id.buZombie);
        buZombie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(terror.this, Main2Activity.class));
            }
        });

        Button buMusic = findViewById(R.id.buMusic);
        buMusic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(terror.this, MusicaActivity.class));
            }
        });

        Button buAmbient = findViewById(R.id.buAmbient);
        buAmbient.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(terror.this, AmbientActivity.class));
            }
        });

        //Pintamos los botones de otro color en función del Activity en el que se encuentre
        Button buBasic = findViewById(R.id.buBasic);
        buBasic.setBackgroundColor(Color.RED);
        buBasic.setTextColor(Color.WHITE);

        //Cargamos el fondo del activity para poner imagen de fondo
        //Invocando el Drawable con la variable
        //Creamos el objeto
        AnimationDrawable frameAnimation = new AnimationDrawable();
        //ponemos los frames de cada imagen con la velocidad de cada frame
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.terrorapplaia_vertical), 5000);
        // Six frames at 5000 ms each give a 30 s cycle, repeated because setOneShot(false) is set
        // below.
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.joker_sergio), 5000);
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.caracuerdas_vertical), 5000);
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.hand), 5000);
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.gothic_1378352_1920v), 5000);
        frameAnimation.addFrame(getResources().getDrawable(R.drawable.moonlight_703554_1920v), 5000);
        //animación ejecuta una vez (true) o en bucle (false)
        frameAnimation.setOneShot(false);
        //Obtenemos el layaut que lo queremos poner el fondo
        LinearLayout mainLayout = findViewById(R.id.MainActivityFrame2);
        //llamos a la animación y hacemos en fondo
        mainLayout.setBackground(frameAnimation);
        //Inicio animación
        frameAnimation.start();


        //Inicializamos el arraylist
        sonidos = new ArrayList<Sonido>();

        //Añadir sonidos al array sonido
        sonidos.add(new Sonido("1","Efecto 1",""));
        // Numbers and names repeat (for example "14" four times). That does no harm here, because
        // nothing looks a sound up by numero or nombre.
        sonidos.add(new Sonido("2","Piano",""));
        sonidos.add(new Sonido("3","Efecto 2",""));
        sonidos.add(new Sonido("4","Tenebroso 1",""));
        sonidos.add(new Sonido("5","Efecto 2",""));
        sonidos.add(new Sonido("6","Risa 1",""));
        sonidos.add(new Sonido("7","Efecto 3",""));
        sonidos.add(new Sonido("8","Grito 1",""));
        sonidos.add(new Sonido("9","Grito 2",""));
        sonidos.add(new Sonido("10","Grito 3",""));
        sonidos.add(new Sonido("11","Efecto 4",""));
        sonidos.add(new Sonido("12","App App App!",""));
        sonidos.add(new Sonido("13","Aparición 1",""));
        sonidos.add(new Sonido("14","Ambiente 1",""));
        sonidos.add(new Sonido("14","Ambiente 2",""));
        sonidos.add(new Sonido("14","Ambiente 3",""));
        sonidos.add(new Sonido("14","Ambiente 4",""));

        // The list is built from three repeated blocks. Its size sets how many grid cells exist,
        // and each index needs a matching resID entry.
        sonidos.add(new Sonido("1","Efecto 1",""));
        sonidos.add(new Sonido("2","Piano",""));
        sonidos.add(new Sonido("3","Efecto 2",""));
        sonidos.add(new Sonido("4","Tenebroso 1",""));
        sonidos.add(new Sonido("5","Efecto 2",""));
        sonidos.add(new Sonido("6","Risa 1",""));
        sonidos.add(new Sonido("7","Efecto 3",""));
        sonidos.add(new Sonido("8","Grito 1",""));
        sonidos.add(new Sonido("9","Grito 2",""));
        sonidos.add(new Sonido("10","Grito 3",""));
        sonidos.add(new Sonido("11","Efecto 4",""));
        sonidos.add(new Sonido("12","App App App!",""));
        sonidos.add(new Sonido("13","Aparición 1",""));
        sonidos.add(new Sonido("14","Ambiente 1",""));
        sonidos.add(new Sonido("14","Ambiente 2",""));
        sonidos.add(new Sonido("14","Ambiente 3",""));
        sonidos.add(new Sonido("14","Ambiente 4",""));

        sonidos.add(new Sonido("1","Efecto 1",""));
        sonidos.add(new Sonido("2","Piano",""));
        sonidos.add(new Sonido("3","Efecto 2",""));
        sonidos.add(new Sonido("4","Tenebroso 1",""));
        sonidos.add(new Sonido("5","Efecto 2",""));
        sonidos.add(new Sonido("6","Risa 1",""));
        sonidos.add(new Sonido("7","Efecto 3",""));
        sonidos.add(new Sonido("8","Grito 1",""));
        sonidos.add(new Sonido("9","Grito 2",""));
        sonidos.add(new Sonido("10","Grito 3",""));
        sonidos.add(new Sonido("11","Efecto 4",""));
        sonidos.add(new Sonido("12","App App App!",""));
        sonidos.add(new Sonido("13","Aparición 1",""));

        //Objeto MediaPLayer
        //Lo instanciamos.
        mp= new MediaPlayer();

        //Obtenemos los datos del sguiente Gridview del Layout
        listaSonidos= findViewById(R.id.GridView1);
        //PRIMERO le creamos el adaptador, la vista la creamos en item_terror.xml
        adapter = new SonidosAdapter(terror.this, R.layout.item_terror, sonidos);
        // Grid cell n plays resID[n], so sonidos and resID must list sounds in the same order.
        listaSonidos.setAdapter(adapter);

        //Eventos de los botones:
        //Evento para sonar el botón
        listaSonidos.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            // position is the adapter index and goes straight into resID, not through
            // Sonido.numero.
            @Override //Parent= padre, view= vista
            public void onItemClick(AdapterView<?> parent,View view,int position, long id){
                //Llamada al método para cargar el audio
                playSong(position);

            }
        });


    }


    // Método donde cargamos el recurso de audio
    public void playSong(int posicion){

        // create() loads and prepares the resource in one call, so start() can follow directly.
        // posicion must be between 0 and resID.length - 1. A new player per tap lets sounds
        // overlap.
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), resID[posicion]);

        //Ir borrando todos los recursos del sonidoc ada vez que se carga
        //Y que se ejecute siempre tras finalizar el sonido
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            // This frees each tap's player once its sound ends. A player still playing when the
            // process exits never reaches this listener.
            @Override
            public void onCompletion(MediaPlayer finishedPlayer){
                //limpiar archivo
                finishedPlayer.release();
            }
        });
        // El reproductor de MP3 dispone de: start() y pause() y otros métodos Nosotros le usaremos de forma independiente.
        player.start();
    }

    /*Se ejecutará cuando requiera mostrar las opciones del menu*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        //Inflate menu_main desde menu.xml
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /*Se ejecutará cuando selecionemos alguna opción del menu*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        //obtenemos el id del objeto del xml
        int id = item.getItemId();

        if(id == R.id.menu_info){
            startActivity(new Intent(getApplicationContext(), info_activity.class));
            // Returning true marks the selection as handled, so super is skipped.
            return true;
        }

        if(id == R.id.menu_puntuar){
            // This opens the app's store page in whatever activity handles ACTION_VIEW for that
            // URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rensavo.android.terrorapp")));
            return true;
        }

        // Ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);

    }



}
