/*
 * Lists ROMs with an icon, title and size, and either launches or downloads each one when its
 * button is tapped. On bind and on tap, checkRomIfExists looks for <external files
 * dir>/<name>/roms/<name> and sets the button background to match. If the file is found, an ad is
 * shown and MAME4droid starts when the ad finishes. Otherwise startDownloadGame queues a
 * DownloadManager request into the same directory, and a background thread polls it to drive the
 * shared progress dialog. The overlay, the dialog, the download id and the files root are shared
 * across all rows.
 */
package com.king.allarcade.fighter.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.networks.AdsNetworks;
import com.bumptech.glide.Glide;
import com.king.allarcade.fighter.CustomUtils;
import com.king.allarcade.fighter.Models.RomRecyclerModel;
import com.king.allarcade.fighter.R;
import com.seleuco.mame4droid.MAME4droid;
import com.skydoves.elasticviews.ElasticButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RomRecyclerAdapter extends RecyclerView.Adapter<RomRecyclerAdapter.RecyclerViewHolder>{
    private ArrayList<RomRecyclerModel> RecyclerList;
    Activity context;
    public static final int progress_bar_type = 0;
    RelativeLayout relative_loading;
    /**
     * Root for every ROM path; when getExternalFilesDir returns null, isInsideRomRoot compares
     * against the current directory instead.
     */
    File sdCardRoot;
    private ProgressDialog pDialog;
    boolean isCompleted;
    /**
     * The polling thread reads this field on every pass, so it follows whichever download was
     * queued most recently.
     */
    long downloadId;
    AdsNetworks adsNetworks;

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView hiconApp;
        public TextView hromTitle, hromSize;
        public RelativeLayout hromRelativeLayout;
        public ElasticButton hbtnStart;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            hromRelativeLayout = itemView.findViewById(R.id.romRelativeLayout);
            hiconApp = itemView.findViewById(R.id.iconApp);
            hromTitle = itemView.findViewById(R.id.romTitle);
            hromSize = itemView.findViewById(R.id.romSize);
            hbtnStart = itemView.findViewById(R.id.btnStart);
        }
    }

    public RomRecyclerAdapter(ArrayList<RomRecyclerModel> recyclerList, Activity context, RelativeLayout relative_loading) {
        RecyclerList = recyclerList;
        this.context = context;
        this.relative_loading = relative_loading;
        sdCardRoot = context.getExternalFilesDir("");
        isCompleted = true;
        // A single dialog is shared by all rows; CreateDialog sets it up again before each show.
        pDialog = new ProgressDialog(context);
        adsNetworks = new AdsNetworks(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_romitem, parent, false);
        return new RecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final RomRecyclerModel currentItem = RecyclerList.get(position);

        Glide.with(context).load(currentItem.getImg()).error(R.drawable.kof97pls).into(holder.hiconApp);
        holder.hromTitle.setText(currentItem.getTitle());
        holder.hromSize.setText(currentItem.getSize());

        // Run on every bind so a recycled row never keeps the previous ROM's play background.
        checkRomIfExists(currentItem.getName(), holder);

        holder.hbtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomUtils.soundEffect(context);
                // The overlay stays visible until stopAnim runs, either after the ad finishes or
                // as the first step of startDownloadGame.
                startAnim();
                // Checked again at tap time because the file may have finished downloading since
                // the row was bound.
                if(checkRomIfExists(currentItem.getName(), holder)){
                    adsNetworks.showAds(new AdsNetworks.AdFinished() {
                        @Override
                        public void onAdFinished() {
                            stopAnim();
                            Intent intent = new Intent(context, MAME4droid.class);
                            // The emulator receives only the ROM name, not a file path.
                            intent.putExtra("romName", currentItem.getName());
                            context.startActivity(intent);
                        }
                    });
                }else{
                    startAnim();
                    startDownloadGame(currentItem.getUrl(), currentItem.getName(), holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return RecyclerList.size();
    }

    /**
     * Must run before pDialog.show(); the 0–100 horizontal range matches the percentage computed
     * in the polling loop, and cancelable is false so the dialog stays up while polling continues.
     */
    public void CreateDialog() {
        pDialog.setMessage("Downloading file. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
    }

    private void startDownloadGame(String mURL, String rName, RecyclerViewHolder holder) {
        stopAnim();
        if(isConnected()){
            Uri uri = Uri.parse(mURL);
            // The file name is the URL's last path segment, so a URL ending in /game.zip with
            // rName game is checked as <root>/game/roms/game.zip; names that resolve outside the
            // root, for example through "..", are rejected before anything is queued.
            if (!isInsideRomRoot(new File(sdCardRoot, rName + "/roms/" + uri.getLastPathSegment()))) {
                Toast.makeText(context, "Invalid file", Toast.LENGTH_LONG).show();
                return;
            }
            isCompleted = false;
            CreateDialog();
            pDialog.show();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setVisibleInDownloadsUi(true);
            request.setTitle("Download files");
            request.setDescription("Please Wait...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // This resolves under the same external files directory as sdCardRoot, so the path
            // checked above is the path written here.
            request.setDestinationInExternalFilesDir(context, rName + "/roms", uri.getLastPathSegment());

            downloadId = downloadManager.enqueue(request);

            // Poll the download and update the progress dialog until it ends
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean downloading = true;
                    // Polling stops when the status is SUCCESSFUL or FAILED, or the download is
                    // gone. Any other status keeps the loop running.
                    while (downloading) {
                        DownloadManager.Query q = new DownloadManager.Query();
                        q.setFilterById(downloadId);

                        Cursor cursor = downloadManager.query(q);
                        // A download cancelled or removed from the notification has no row left.
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            pDialog.dismiss();
                            break;
                        }
                        long bytes_downloaded = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        // On success the file is checked again on the UI thread so the button
                        // switches to the play background.
                        if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                            // Views may only be touched on the main thread, and this check
                            // switches the button to its play background.
                            context.runOnUiThread(() -> checkRomIfExists(rName, holder));
                            downloading = false;
                            pDialog.dismiss();
                        } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                            downloading = false;
                            pDialog.dismiss();
                        }
                        // Multiplying before dividing keeps the integer result from truncating, so
                        // 2,500,000 of 10,000,000 bytes gives 25; dividing first would give 0.
                        final int dl_progress = (int) ((bytes_downloaded * 100L) / bytes_total);
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                pDialog.setProgress(dl_progress);
                            }
                        });
                        // A new query and cursor are created on each pass, so each cursor is
                        // closed before the loop runs again.
                        cursor.close();
                    }

                }
            }).start();
        }else{
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks for <root>/<rName>/roms/<rName>. It sets the play background when the file exists and
     * the layout's default background otherwise, since a recycled row may still show play.
     */
    public boolean checkRomIfExists(String rName, RecyclerViewHolder holder){
        File file = new File(sdCardRoot, rName + "/roms/" + rName);
        // The root check runs first, so a name that escapes the root counts as missing even if
        // such a file exists.
        if(isInsideRomRoot(file) && file.exists()){
            holder.hbtnStart.setBackgroundResource(R.drawable.btn_play);
            return true;
        }else{
            // Resets the button to the platform's default background.
            holder.hbtnStart.setBackgroundResource(android.R.drawable.btn_default);
            return false;
        }
    }

    private boolean isInsideRomRoot(File file) {
        try {
            // Canonical paths resolve ".." and symbolic links, so the prefix test compares real
            // locations.
            File base = (sdCardRoot != null ? sdCardRoot : new File("")).getCanonicalFile();
            // The appended separator stops a sibling such as /x/files2/a from matching base
            // /x/files, and it also rejects the base directory itself.
            return file.getCanonicalPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as lying outside the root.
            return false;
        }
    }

    /**
     * Returns true only when the Wi-Fi or mobile network is both available and connected; other
     * network types are not checked.
     */
    public boolean isConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo info = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return (activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected()) ||
                (info != null && info.isAvailable() && info.isConnected());
    }

    /**
     * The overlay is a view supplied by the hosting screen, so these methods only toggle its
     * visibility.
     */
    void startAnim(){
        relative_loading.setVisibility(View.VISIBLE);
    }
    void stopAnim(){
        relative_loading.setVisibility(View.GONE);
    }
}
