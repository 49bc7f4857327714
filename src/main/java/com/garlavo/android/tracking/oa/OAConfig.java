/*
 * Holds Adobe analytics settings as string key-value pairs. The constructor reads rsids and server
 * from the "analytics" object of the ADBMobileConfig.json asset, then sets a fixed player ID,
 * player name and ovp; the Builder adds the heartbeat server and publisher. A read or parse
 * failure is printed and leaves any value not yet read unset, so its getter returns null.
 */
package com.garlavo.android.tracking.oa;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
class OAConfig {

	private static final String PLAYER_ID = "NeuPlayer";

	private static final String PLAYER_NAME = "NeuPlayer";

	private static final String OVP = "ExampleVideoCo";

	/**
	 * Backs every getter; a key never set reads as null.
	 */
	private Map<String, String> mMap = new HashMap<>();

	public OAConfig(Context context) {
		try {
			InputStream is = context.getAssets().open("ADBMobileConfig.json");
			JSONObject jsonObject = parse(is);
			jsonObject = jsonObject.getJSONObject("analytics");
			setRsids(jsonObject.getString("rsids"));
			setServer(jsonObject.getString("server"));
		} catch (JSONException | IOException e) {
			e.printStackTrace();
		}
		setPlayerID(PLAYER_ID);
		setPlayerName(PLAYER_NAME + " 5.5.9");
		setOvp(OVP);
	}

	private boolean getBoolean(String key) {
		String val = mMap.get(key);
		return val != null && Boolean.parseBoolean(val);
	}

	private String getString(String key) {
		return mMap.get(key);
	}

	/**
	 * Reads the whole stream in 1 KB chunks and closes both streams in finally, even on failure;
	 * the bytes are decoded with the platform default charset and parsed through New Relic's
	 * instrumented JSONObject constructor.
	 */
	private JSONObject parse(InputStream is) throws IOException, JSONException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		try {
			while ((len = is.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
		} finally {
			bos.close();
			is.close();
		}
		return JSONObjectInstrumentation.init(new String(bos.toByteArray()));
	}

	public String getHeartbeatServer() {
		return getString("heartbeatServer");
	}

	public String getOvp() {
		return getString("ovp");
	}

	public String getPlayerID() {
		return getString("playerID");
	}

	public String getPlayerName() {
		return getString("playerName");
	}

	public String getPublisher() {
		return getString("publisher");
	}

	public String getRsids() {
		return getString("rsids");
	}

	public String getServer() {
		return getString("server");
	}

	public OAConfig setHeartbeatServer(String heartbeatServer) {
		// String.valueOf stores a null argument as the text "null", which a caller's emptiness
		// check treats as a real value; setRsids and setServer do the same, while the other
		// setters store null as given.
		mMap.put("heartbeatServer", String.valueOf(heartbeatServer));
		return this;
	}

	public OAConfig setOvp(String ovp) {
		mMap.put("ovp", ovp);
		return this;
	}

	public OAConfig setPlayerID(String playerID) {
		mMap.put("playerID", playerID);
		return this;
	}

	public OAConfig setPlayerName(String playerName) {
		mMap.put("playerName", playerName);
		return this;
	}

	public OAConfig setPublisher(String publisher) {
		mMap.put("publisher", publisher);
		return this;
	}

	public OAConfig setRsids(String rsids) {
		mMap.put("rsids", String.valueOf(rsids));
		return this;
	}

	public OAConfig setServer(String server) {
		mMap.put("server", String.valueOf(server));
		return this;
	}
}
