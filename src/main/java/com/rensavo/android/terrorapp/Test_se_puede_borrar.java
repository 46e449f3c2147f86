/*
 * Screen that only shows the activity_test_se_puede_borrar layout, with no listeners, state or
 * sound.
 */
package com.rensavo.android.terrorapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Test_se_puede_borrar extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //super.onCreate llama al de la clase padre
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_se_puede_borrar);
    }
}
