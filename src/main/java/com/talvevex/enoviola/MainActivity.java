/*
 * Shows the songs held in MyData's parallel arrays as a list. Tapping a row starts
 * DetailHijaiyahActivity, passing that row's title as EXTRA_JUDUL and its track id as EXTRA_SUARA.
 */
package com.talvevex.enoviola;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Launcher: the song list, one row per MyData entry. Tapping row i plays track id_[i].
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ListView list = findViewById(R.id.list);
        // ArrayAdapter takes the row count from nameArray and writes the name into textViewName.
        // drawableArray and versionArray are read at the same index, so they must be at least as
        // long as nameArray.
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.textViewName, MyData.nameArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses convertView when one is given and sets the name. Setting
                // the image and version here as well means a recycled row has all three fields
                // replaced.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.imageView)).setImageResource(MyData.drawableArray[position]);
                ((TextView) row.findViewById(R.id.textViewVersion)).setText(MyData.versionArray[position]);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailHijaiyahActivity.class);
                intent.putExtra("EXTRA_JUDUL", MyData.nameArray[position]);
                // The track id goes across, not the position; row 6 sends 7.
                intent.putExtra("EXTRA_SUARA", MyData.id_[position]);
                startActivity(intent);
            }
        });
    }
}
