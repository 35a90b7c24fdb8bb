package app.services;

import ac.n0_2;

import com.google.gson.Gson;

public abstract class GsonHolder {
	/**
	 * The field is public and mutable, so getGson() checks it for null on every call.
	 */
	public static Gson gson = new Gson();

	public static Gson getGson(){
		Gson gson1 = gson;
		// A null field always ends in an exception and is never returned.
		if(gson1 == null){
			n0_2.n0("gson");
			throw null;
		}
		return gson1;
	}
}
