package app.services;

import ac.n0_2;

import ya.n_2;

public abstract class GsonHolder {
	/**
	 * The field is public and mutable, so getGson() checks it for null on every call.
	 */
	public static n_2 gson = new n_2();

	public static n_2 getGson(){
		n_2 gson1 = gson;
		// A null field always ends in an exception and is never returned.
		if(gson1 == null){
			n0_2.n0("gson");
			throw null;
		}
		return gson1;
	}
}
