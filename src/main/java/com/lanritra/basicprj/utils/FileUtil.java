/*
 * Loads assets/csdk_config.properties on first use and caches it in a static field for the whole
 * process. initResourceApk turns a missing or unreadable file into a RequestException, while
 * getStrConfigFassets logs the error and returns null. A failed load leaves the cache empty, so
 * the next call tries the file again.
 */
package com.lanritra.basicprj.utils;

import android.content.Context;

import com.lanritra.basicprj.common2.RequestException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The local resource package: assets/csdk_config.properties, loaded once and kept.
 */
public class FileUtil {

    private static final String CONFIG_FILE = "csdk_config.properties";
    /**
     * Null until the first successful load; after that it is reused without reading the file
     * again.
     */
    private static Properties config;

    /**
     * 本地资源包初始化：打开并读取配置文件，缺失或无法读取时抛出 RequestException
     */
    public static void initResourceApk(Context context) throws RequestException {
        loadConfig(context);
    }

    /**
     * 读取配置文件中的一个键，键或文件不存在时返回 null
     */
    public static String getStrConfigFassets(Context context, String key) {
        try {
            return loadConfig(context).getProperty(key);
        } catch (RequestException e) {
            // The load failure is logged, and callers cannot tell it apart from a missing key.
            LogUtil.e(e.getMessage());
            return null;
        }
    }

    private static Properties loadConfig(Context context) throws RequestException {
        if (config == null) {
            // try-with-resources closes the asset stream on success and on failure.
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                Properties properties = new Properties();
                properties.load(in);
                // Assigned only after load succeeds, so a partly read file is never cached.
                config = properties;
            } catch (IOException e) {
                throw new RequestException("资源包读取失败：" + CONFIG_FILE + "，" + e.getMessage());
            }
        }
        return config;
    }
}
