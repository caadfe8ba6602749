package com.telvalor.base;

/**
 * BaseCoordinatorCompatActivity（组织、专家详情等可折叠标题的界面）中各个标签页的 Fragment
 */
public abstract class BaseCoordinatorCompatFragment extends BaseUinFragment {
}
