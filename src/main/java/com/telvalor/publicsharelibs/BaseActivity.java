/*
 * Empty activity base that adds nothing to AppCompatActivity's own behavior.
 */
package com.telvalor.publicsharelibs;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
