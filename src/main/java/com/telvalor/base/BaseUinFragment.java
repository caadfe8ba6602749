package com.telvalor.base;

import com.telvalor.activity.main.base.BaseFragment;

public abstract class BaseUinFragment extends BaseFragment {
}
