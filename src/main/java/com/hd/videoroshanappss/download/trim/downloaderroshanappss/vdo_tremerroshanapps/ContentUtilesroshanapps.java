package com.hd.videoroshanappss.download.trim.downloaderroshanappss.vdo_tremerroshanapps;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * A utility class containing methods used to read data out of a database
 * Cursor object.
 */
public class ContentUtilesroshanapps {

    /**
     * Obtains the integer located at the columnName field in the given Cursor
     * object.
     *
     * @param cursor The Cursor object to use for parsing the integer value in
     *               the specified column.
     * @param columnName The name of the column to parse in the Cursor.
     */
    public static int getInt(final Cursor cursor, final String columnName) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // cursor's projection.
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * Returns the long representation, as a String, of the current value located
     * in the ID field.
     *
     * @param cursor The Cursor object to use for parsing the long value in
     *               the ID column.
     */
    public static String getLong(final Cursor cursor) {
        // Always reads the MediaStore video _ID column, whatever column a caller has in mind. The
        // value is returned as decimal text, so 42 becomes "42".
        final String columnName = MediaStore.Video.Media._ID;
        final int index = cursor.getColumnIndexOrThrow(columnName);
        final long value = cursor.getLong(index);
        return String.valueOf(value);
    }

    /**
     * Converts the integer in the given column to a human readable time format.
     *
     * @param cursor The Cursor object to use for parsing the integer value in
     *               the specified column.
     * @param column The name of the column to parse in the Cursor.
     */
    public static String getTime(final Cursor cursor, final String column) {
        // The cursor must already be on a row. The column is read as an int and then formatted by
        // TimeUtilsroshanapps.toFormattedTime.
        final int time = ContentUtilesroshanapps.getInt(cursor, column);
        return TimeUtilsroshanapps.toFormattedTime(time);
    }


}
