/*
 * Runs one GET per task. onPreExecute may show a loading dialog on the main thread, and
 * doInBackground reads server + path as UTF-8 JSON and parses it into type. onPostExecute then
 * dismisses the dialog and passes the result, or null, to uu. The subclasses only fix the path and
 * the type.
 */
package com.ixvavan.yjsb.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.util.Utils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;

/**
 * GETs path from the server and hands the reply, parsed by Gson, to the UpdateUi on the main
 * thread; null on any failure.
 */
public class BaseGetAsync extends AsyncTask<Void, Void, Object> {

	/** The server's address: this machine by default. */
	public static String server = "http://127.0.0.1:8080/";

	private final boolean showDialog;
	private final String path;
	private final Type type;
	private final Context context;
	private final UpdateUi uu;
	/**
	 * Stays null when showDialog is false, which onPostExecute checks.
	 */
	private ProgressDialog dialog;

	public BaseGetAsync(boolean showDialog, String path, Type type, Context context, UpdateUi uu) {
		this.showDialog = showDialog;
		this.path = path;
		this.type = type;
		this.context = context;
		this.uu = uu;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			dialog = ProgressDialog.show(context, null, context.getString(R.string.loading));
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		// server is read when the task runs, so a change affects only tasks run later. path must
		// already carry its query, e.g. "recommend?id=3".
		try (Reader reader = new InputStreamReader(new URL(server + path).openStream(), "UTF-8")) {
			return new Gson().fromJson(reader, type);
		} catch (Exception e) {
			Utils.Log(path + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (dialog != null) {
			dialog.dismiss();
		}
		// Called on failure too, so every callback must handle null.
		uu.updateUI(result);
	}
}
