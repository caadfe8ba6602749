package com.telvalor.base;

public abstract class BaseCoordinatorCompatFragment extends BaseUinFragment {
}
