/*
 * Base class for the user tests. Before each test it stores the shared UserRoutes.current in users
 * and then blocks in awaitRegionServers, so a test body always starts with the region servers
 * ready. The static helpers drive a view tree by view id. MemoryProvider keeps rows only in
 * memory, in insert order.
 */
package com.syvezo.user;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.syvezo.AppTestCase;
import com.syvezo.stubs.UserRoutes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/**
 * The user tests: the region's servers are loaded first (the user api lives on the region server).
 */
public abstract class UserTestCase extends AppTestCase {

	protected UserRoutes users;

	/**
	 * JUnit runs this before every test, so users is read again for each test and is never left
	 * over from an earlier one.
	 */
	@Before
	public void loadRegion() {
		users = UserRoutes.current;
		awaitRegionServers();
	}

	/**
	 * A cast error is thrown if the view found for id is not a TextView, and a
	 * NullPointerException if root holds no view with that id.
	 */
	protected static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	protected static void click(View root, int id) {
		root.findViewById(id).performClick();
	}

	/** A content store in memory (the SMS inbox, the media store): a query answers the newest row first. */
	public static class MemoryProvider extends ContentProvider {
		private final List<ContentValues> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// A null values is stored as an empty row, so every column of that row reads back as
			// null.
			rows.add(values == null ? new ContentValues() : values);
			getContext().getContentResolver().notifyChange(uri, null);
			// The id is the row count after the add, so ids run 1, 2, 3 in insert order. Delete
			// removes nothing, so they never repeat.
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// The rows are read from the end of the list: after inserting A and then B, the cursor
			// gives B first and then A. A column that a row lacks reads as null. projection must
			// not be null, because its length sizes each row.
			for (int i = rows.size() - 1; i >= 0; i--) {
				Object[] row = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					row[c] = rows.get(i).get(projection[c]);
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
