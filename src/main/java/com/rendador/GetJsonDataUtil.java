/*
 * Reads one text asset from the application's assets and returns its lines joined into a single
 * String.
 */
package com.rendador;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * Never returns null; fileName is resolved relative to the assets root by AssetManager.open.
     */
    public  String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // The reader uses the platform default charset; it is closed, with the asset
            // stream, once read.
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators, so an asset holding "a\nb" yields "ab".
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // After the trace is printed, the text read so far is returned, which is empty if open
            // itself failed.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

}
