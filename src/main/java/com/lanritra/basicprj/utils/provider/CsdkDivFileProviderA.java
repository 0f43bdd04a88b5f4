package com.lanritra.basicprj.utils.provider;

import android.support.v4.content.FileProvider;

/*
 * 供不同渠道包在清单文件中单独配置的FileProvider子类
 */
public class CsdkDivFileProviderA extends FileProvider {
}
