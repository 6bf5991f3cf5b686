/*
 * Queries every video in external MediaStore, newest added first, and shows the cursor in a grid
 * through a CursorAdapter. bindView fills each row with a micro thumbnail looked up by id, the
 * display name and the text from ContentUtilesroshanapps.getTime for the duration. It also sets a
 * click that stores the row's file path in Globalroshanapps.video_path and then opens
 * TrimmerActivityroshanapps, which reads that path in its onCreate.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.videoroshanappss.download.trim.downloaderroshanappss.R;

/**
 * Lists the device's videos from MediaStore, each with its thumbnail, name and duration, and
 * opens the trimmer on the one tapped.
 */
public class VideoSelectionActivityroshanapps extends Activity {

	GridView vGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.totalvideos_activity_tremer_roshanapps);
		((TextView) findViewById(R.id.title)).setText("Select Video");
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		vGrid = findViewById(R.id.trimmerVideogrid);
		Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
		vGrid.setAdapter(new VideoAdapter(this, cursor));
	}

	class VideoAdapter extends CursorAdapter {

		VideoAdapter(Context context, Cursor cursor) {
			// With flags of 0, the adapter registers no content observer, so the grid does not
			// refresh by itself when MediaStore changes.
			super(context, cursor, 0);
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			// Rows are only inflated here; bindView fills them, so recycled rows get fresh
			// content.
			return getLayoutInflater().inflate(R.layout.totalvideo_item_row_tremer_roshanapps, parent, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {

			// The id is parsed from the string the helper returns; a value that is not a number
			// throws NumberFormatException here.
			long id = Long.parseLong(ContentUtilesroshanapps.getLong(cursor));
			((ImageView) view.findViewById(R.id.thumbnail)).setImageBitmap(MediaStore.Video.Thumbnails
					.getThumbnail(getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null));
			String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
			((TextView) view.findViewById(R.id.filename)).setText(name + "\n"
					+ ContentUtilesroshanapps.getTime(cursor, MediaStore.Video.Media.DURATION));

			// The chosen file is handed over through Globalroshanapps, as My Videos hands one to
			// the player.
			final String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
			// The path is read while the cursor sits on this row and kept in a final local,
			// because by the time of the click the cursor has moved to other rows.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Set before startActivity because the trimmer reads it in its onCreate.
					Globalroshanapps.video_path = path;
					startActivity(new Intent(VideoSelectionActivityroshanapps.this, TrimmerActivityroshanapps.class));
				}
			});
		}
	}
}
