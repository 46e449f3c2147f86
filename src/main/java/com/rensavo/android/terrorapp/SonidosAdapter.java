/*
 * ArrayAdapter for a list of Sonido items that fills each row from a layout resource given by the
 * caller. The constructor passes the list to ArrayAdapter and also keeps its own reference, which
 * getCount and getView read. getView inflates that layout, writes the item's name into the
 * TextView tvNombre and returns the row.
 */
package com.rensavo.android.terrorapp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rensavo.android.terrorapp.model.Sonido;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the start screen's grid and the ambient list; each row shows only the Sonido name,
 * in the layout passed to the constructor.
 */
public class SonidosAdapter extends ArrayAdapter {

    /**
     * Same list object the constructor passes to ArrayAdapter; the row count and row contents both
     * come from it.
     */
    private List<Sonido> sonidos;
    /**
     * Layout resource used for every row; it must contain a TextView with id tvNombre.
     */
    private int idLayout;
    /**
     * Built once from the constructor's context and used by getView for every row.
     */
    private LayoutInflater inflater;

    //añadimos un array para los iconos
    private final int[] iconos_sonidos = {R.drawable.skeleton, R.drawable.horror, R.drawable.avatar, R.drawable.bat,
            R.drawable.devil, R.drawable.dracula2, R.drawable.frankenstein, R.drawable.frighten, R.drawable.halloween,
            R.drawable.pumpkin, R.drawable.scream, R.drawable.scream2, R.drawable.skull, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2, R.drawable.horror, R.drawable.avatar, R.drawable.bat, R.drawable.devil,
            R.drawable.dracula2};


    /**
     * Saves the list, the layout id and an inflater. AmbientActivity, for example, passes
     * item_sonido_ambiente and its nine rows.
     */
    public SonidosAdapter(@NonNull Context context, int idLayout, @NonNull ArrayList<Sonido> sonidos) {
        super(context, idLayout, sonidos);
        this.sonidos = sonidos;
        this.idLayout = idLayout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts from the stored list, so an empty list gives zero rows and getView is not asked
        // for any.
        return sonidos.size();
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated on each call; convertView is not reused. Passing false lets the
        // parent provide layout parameters without attaching the view, because the list attaches
        // the returned view itself.
        View customView = inflater.inflate(idLayout, parent, false);

        //obtenemos las referencias a vistas del layout
        TextView tvNombre = customView.findViewById(R.id.tvNombre);

        //hacemos la asignación del contenido con el objeto y las vistas obtenidas
        tvNombre.setText(sonidos.get(position).getNombre());

        return customView;
    }
}
