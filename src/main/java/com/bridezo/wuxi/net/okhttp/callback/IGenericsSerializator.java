/*
 * Converts a response string into an object of the given class.
 */
package com.bridezo.wuxi.net.okhttp.callback;

public interface IGenericsSerializator
{
    <T> T transform(String response, Class<T> classOfT);
}
