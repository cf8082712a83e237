/*
 * Stand-in for the cocos2d-x Lua bridge (org.cocos2dx.lib, not available here). There is no Lua
 * engine, so a call is logged with its function and value, which shows what reached the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
		return 0;
	}
}
