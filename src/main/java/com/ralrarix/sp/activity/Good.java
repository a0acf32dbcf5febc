package com.ralrarix.sp.activity;

import java.io.Serializable;

/**
 * The goods entry MallActivity may receive as its "good" extra.
 */
public class Good implements Serializable {
}
