package com.rensavo.android.terrorapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Clase que define el modelo de sonidos
 */
//Implements de parcel
public class Sonido implements Parcelable{
    //Variables
    private String numero;
    private String nombre;
    private String descripcion;

    //Getters
    public String getNumero() {
        return numero;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    //Constructor
    public Sonido(String numero, String nombre, String descripcion){
        this.numero = numero;
        this.nombre = nombre;
        this.descripcion = descripcion;
    }

    //PARCEL
    //Interfaz Parcelable:
    // Permite escribir y recuperar datos a través del método paquete .

    //Constructor (recibe un paquete)
    //ATENCIÓN: Debe recorrer los campos en el MISMO ORDEN que se ha llenado el parcel en el writeToParcel()
    protected Sonido(Parcel in) {
        // Reads must follow writeToParcel order: numero, nombre, descripcion. All three are
        // strings, so a swapped read silently swaps values rather than failing.
        numero=in.readString();
        nombre=in.readString();
        descripcion=in.readString();
    }

    //Constante CREATOR para elementos de la clase Sonido.
    public  static final Parcelable.Creator<Sonido> CREATOR = new Parcelable.Creator<Sonido>() {
        //MÉTODOS QUE DEVUELVES UN OBJETO DE LA CREACIÓN

        //Recibe un valor tipo Parcel que lo pasa al constructor y devuelve un objeto Sonido
        @Override
        public Sonido createFromParcel(Parcel in) {
            // The framework calls this to rebuild a Sonido from a Parcel, for example out of a
            // Bundle or Intent extra.
            return new Sonido(in);
        }

        //Apartir del tamaño, devuelve un array de Sonido
        @Override
        public Sonido[] newArray(int size) {
            // Entries start out null.
            return new Sonido[size];
        }
    };

    //MÉTODOS PARA ENVIAR
    @Override
    public int describeContents() {
        // This returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    //Añadimos los datos en el mismo ORDEN que los hemos pasado JUSTO AL CONSTRUCTOR SONIDO
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout that Sonido(Parcel) reads back.
        dest.writeString(numero);
        dest.writeString(nombre);
        dest.writeString(descripcion);
    }
}
