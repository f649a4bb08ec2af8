/*
 * Static parallel arrays for a list of twenty songs, where entry i of each array describes the
 * same song. All four arrays must therefore keep the same length and order.
 */
package com.talvevex.enoviola;

public class MyData {
    /**
     * Titles numbered 1 to 20, in the same order as the songs putarLagu plays.
     */
    static String[] nameArray = {"1.Cinto Tak basayok",
            "2.Niaik Suci Panabuih Janji ",
            "3.Cinto Satu Hati",
            "4.bukan penawar rindu ",
            "5.cinta bernoda hitam ",
            "6.Patah Alah Disambuang",
            "7.Sarunai Babungo Ameh",
            "8.Aia Mandian Tujuah Ramuan",
            "9.Hati di tikam duto",
            "10. Viola Jajak Luko",
            "11.sembilu cinta",
            "12.Tak Searah Slow Rock",
            "13.Titian Janji",
            "14.Di Mabuak Rindu",
            "15.Pisau Bamato Angin",
            "16.Satarang Matohari",
            "17.Di Sayang Tunangan Urang",
            "18.Rilakan Cinto",
            "19.Sembilu Cinta",
            "20.Mahligai Sejuta kenangan"};

    /**
     * Every entry holds the same subtitle string.
     */
    static String[] versionArray = {"Top Lagu enoviola","Top Lagu enoviola",
            "Top Lagu enoviola","Top Lagu enoviola","Top Lagu enoviola",
            "Top Lagu enoviola","Top Lagu enoviola","Top Lagu enoviola",
            "Top Lagu enoviola","Top Lagu enoviola","Top Lagu enoviola",
            "Top Lagu enoviola","Top Lagu enoviola","Top Lagu enoviola",
            "Top Lagu enoviola","Top Lagu enoviola","Top Lagu enoviola",
            "Top Lagu enoviola","Top Lagu enoviola","Top Lagu enoviola"
    };

    /**
     * Every song uses the same image resource.
     */
    static Integer[] drawableArray = {R.drawable.huruf,R.drawable.huruf,
            R.drawable.huruf,R.drawable.huruf,R.drawable.huruf,
            R.drawable.huruf,R.drawable.huruf,R.drawable.huruf,
            R.drawable.huruf,R.drawable.huruf,R.drawable.huruf,
            R.drawable.huruf,R.drawable.huruf,R.drawable.huruf,
            R.drawable.huruf,R.drawable.huruf,R.drawable.huruf,
            R.drawable.huruf,R.drawable.huruf,R.drawable.huruf
    };

    /**
     * The numbers 1 to 20, the range of suara values the player screen can play; entry i holds i +
     * 1.
     */
    static Integer[] id_ = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20};
}
