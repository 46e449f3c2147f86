/*
 * Round-trips a Sonido through a Parcel and checks that all three strings come back in the order
 * they were written.
 */
package com.rensavo.android.terrorapp.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SonidoTest {

    @Test
    public void travelsThroughAParcelWithItsFieldsInOrder() {
        Parcel parcel = Parcel.obtain();
        new Sonido("7", "Grito 1", "Un grito").writeToParcel(parcel, 0);
        // Rewinds to the start so the read begins where the write began, not at the end of the
        // data.
        parcel.setDataPosition(0);

        Sonido sonido = Sonido.CREATOR.createFromParcel(parcel);
        assertEquals("7", sonido.getNumero());
        assertEquals("Grito 1", sonido.getNombre());
        assertEquals("Un grito", sonido.getDescripcion());
    }
}
