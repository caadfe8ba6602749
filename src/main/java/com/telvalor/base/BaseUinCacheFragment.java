package com.telvalor.base;

public abstract class BaseUinCacheFragment extends BaseUinFragment {
}
