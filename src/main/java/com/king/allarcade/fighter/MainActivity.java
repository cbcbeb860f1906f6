/*
 * Builds the launcher screen from MyApp's static lists as they stand when onCreate runs: a
 * horizontal strip of mArrayList games, a vertical list of romArrayList entries, and a banner
 * chosen by AdsNetworks.
 */
package com.king.allarcade.fighter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.networks.AdsNetworks;
import com.king.allarcade.fighter.Adapter.RecyclerAdapter;
import com.king.allarcade.fighter.Adapter.RomRecyclerAdapter;
import com.king.allarcade.fighter.Application.MyApp;

/**
 * The launcher: the "more games" strip, the ROM list, the loading overlay and a banner.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RelativeLayout relative_loading = findViewById(R.id.relative_loading);

        RecyclerView moreGames = findViewById(R.id.moreGames);
        moreGames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreGames.setAdapter(new RecyclerAdapter(MyApp.mArrayList, this));

        RecyclerView roms = findViewById(R.id.roms);
        roms.setLayoutManager(new LinearLayoutManager(this));
        // The ROM adapter is given the loading overlay; in MainScreenTest a start click on a
        // downloaded ROM shows it, and it hides again once the ad has run.
        roms.setAdapter(new RomRecyclerAdapter(MyApp.romArrayList, this, relative_loading));

        // The false argument asks for the standard banner; AdsNetworksTest passes true for the
        // medium one.
        new AdsNetworks(this).showBannerAds(findViewById(R.id.banner), false);
    }
}
