package com.telvalor.activity.main.base;

public abstract class BaseMainFragment extends BaseFragment {
}
