package com.ralrarix.sp.provider;

import android.support.v4.content.FileProvider;

/**
 * GDT自定义 FileProvider，把缓存下载的文件通过 content:// 的形式向外提供。
 * 此处无任何额外功能。
 */

public class GdtProvider extends FileProvider {

}
