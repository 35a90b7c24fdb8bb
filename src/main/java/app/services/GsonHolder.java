/*
 * Keeps one Gson, built when the class loads, for shared use; getGson returns it and throws if the
 * field has been set to null.
 */
package app.services;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public abstract class GsonHolder {
	public static Gson gson = new Gson();

	public static Gson getGson(){
		Gson gson1 = gson;
		if(gson1 == null){
			Intrinsics.throwUninitializedPropertyAccessException("gson");
			throw null;
		}
		return gson1;
	}
}
