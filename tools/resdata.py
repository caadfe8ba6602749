"""Hand-chosen resource values for tools/resgen.py: wording of strings and array items, colours,
dimensions, styles, animations, placeholder drawables and raw files. A name missing here gets a
plain value worked out from its name."""
import hashlib
import re

ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'

# ---------------------------------------------------------------- strings

STRINGS = {
	'Login_failed': '登录失败',
	'add_friend': '添加好友',
	'address': '地址',
	'all_service': '全部服务',
	'applyControl': '申请管控',
	'attach_file': '文件',
	'attach_location': '位置',
	'attach_picture': '图片',
	'attach_take_pic': '拍照',
	'attach_video': '视频',
	'attach_zhuanzhang': '转账',
	'attendanceCalendar': '考勤日历',
	'cancel': '取消',
	'cant_find_pictures': '找不到图片',
	'center_public': '公开范围',
	'center_public_all': '全部公开',
	'center_public_company': '公司内公开',
	'center_public_no': '不公开',
	'center_public_team': '团队内公开',
	'center_public_u': 'U服内公开',
	'chat_audio_too_long': '录音时间太长',
	'chat_audio_too_short': '录音时间太短',
	'chat_content_bad': '[内容无法显示]',
	'chat_copy': '复制',
	'chat_del': '删除',
	'chat_file_not_exist': '文件不存在',
	'chat_file_too_large': '文件太大',
	'chat_forword': '转发',
	'chat_pullback': '撤回',
	'chat_read': '已读',
	'chat_resend': '重发',
	'chat_save': '保存',
	'chat_typing': '对方正在输入…',
	'chat_voice_to_text': '语音转文字',
	'control_center_control_jiti': '集体管控',
	'control_center_control_tongchou': '统筹管控',
	'control_center_control_zhuji': '逐级管控',
	'create_ground_address': '场地地址',
	'create_ground_chicun': '场地尺寸',
	'create_ground_cost': '场地费用',
	'create_ground_design': '场地介绍',
	'create_ground_lxfs': '联系方式',
	'create_ground_lxr': '联系人',
	'create_ground_maplocation': '地图位置',
	'create_ground_name': '场地名称',
	'create_ground_preCost': '预付费用',
	'create_ground_renshu': '容纳人数',
	'create_ground_shebei': '场地设备',
	'create_ground_tcdz': '停车地址',
	'create_ground_tcgs': '停车个数',
	'create_ground_zsqk': '住宿情况',
	'create_zuzhi_address': '组织地址',
	'create_zuzhi_design': '组织介绍',
	'create_zuzhi_name': '组织名称',
	'createprogress': '正在创建…',
	'editDesign': '编辑介绍',
	'exit': '%1$s 无法播放',
	'ground_changyong': '常用场地',
	'ground_shangyong': '商用场地',
	'ground_ziyong': '自用场地',
	'home': '首页',
	'idnumber': '身份证号',
	'import_wai': '外部市场',
	'loading_press': '正在加载…',
	'login': '登录',
	'login_error': '登录出错',
	'login_error_timeout': '登录超时',
	'logout': '退出登录',
	'logout_hint': '确定要退出登录吗？',
	'mail': '邮箱',
	'monthProfit': '月收益',
	'msg_operation_canceled': '操作已取消',
	'navigation_drawer_close': '关闭导航',
	'navigation_drawer_open': '打开导航',
	'need_permission': '需要授予权限才能使用',
	'nickname': '昵称',
	'ok': '确定',
	'ok_service': '成功案例',
	'password_different': '两次输入的密码不一致',
	'password_invalid': '密码格式不正确',
	'press_again_exit': '再按一次退出',
	'province': '省份',
	'quan_huodong_jieshao': '活动介绍',
	'quanzi_Cost': '圈子费用',
	'quanzi_Label': '圈子标签',
	'quanzi_address': '圈子地址',
	'quanzi_name': '圈子名称',
	'quanzi_sign': '圈子介绍',
	'realname': '真实姓名',
	'save_exist': '已保存',
	'send': '发送(%1$s)到%2$s',
	'setting_selfinfo_changepassword_fail': '修改密码失败',
	'setting_selfinfo_changepassword_success': '修改密码成功',
	'shedule_address': '日程地址',
	'shedule_remark': '日程备注',
	'shedule_title': '日程标题',
	'sign': '个性签名',
	'size': '已选%1$s',
	'store_data': '店铺资料',
	'summary_file': '[文件]',
	'target_log': '目标日志',
	'time_more': '99+',
	'umeeting_Cost': '会议费用',
	'umeeting_Label': '会议标签',
	'umeeting_address': '会议地址',
	'umeeting_cancelejoin': '取消参加',
	'umeeting_cancelenroll': '取消报名',
	'umeeting_delete': '删除会议',
	'umeeting_enroll': '报名',
	'umeeting_info': '会议详情',
	'umeeting_jiabing': '会议嘉宾',
	'umeeting_join': '参加',
	'umeeting_name': '会议名称',
	'umeeting_online': '线上地址',
	'umeeting_sign': '会议介绍',
	'unable_to_get_loaction': '无法获取位置',
	'user_name': '用户名',
	'warn_sd_disable': 'SD卡不可用',
	'warn_sd_size_low': 'SD卡空间不足',
	'zuzhi': '组织',
	'app_name': '每日会议',
}


def string_for(name):
	return STRINGS.get(name, name.replace('_', ' '))


# ---------------------------------------------------------------- arrays

ARRAYS = {}


def array_for(name):
	"""(tag, items) for an array."""
	if name in ARRAYS:
		v = ARRAYS[name]
		return ('string-array', v) if isinstance(v, list) else v
	return 'string-array', ['选项一', '选项二', '选项三']


def menu_title(item_id):
	return MENU_TITLES.get(item_id, item_id)


MENU_TITLES = {}

# ---------------------------------------------------------------- colours

COLOUR_WORDS = [
	('white', '#FFFFFF'), ('black', '#222222'), ('translucent', '#66000000'), ('transparent', '#00000000'),
	('gray_background', '#F2F2F2'), ('background', '#F2F2F2'), ('dark_gray', '#555555'), ('grey_700', '#616161'),
	('gray', '#888888'), ('grey', '#888888'), ('red', '#E53935'), ('orange', '#FB8C00'), ('juse', '#FB8C00'),
	('green', '#43A047'), ('purple', '#8E24AA'), ('mainblue', '#1E88E5'), ('blue_dark', '#1565C0'),
	('blue', '#1E88E5'), ('primarydark', '#1565C0'), ('primary', '#1E88E5'), ('accent', '#FF7043'),
	('devider', '#DDDDDD'), ('divider', '#DDDDDD'), ('line', '#DDDDDD'), ('mochase', '#5D6D7E'),
	('price', '#E53935'), ('select', '#1E88E5'), ('indicator', '#1E88E5'), ('tint', '#1E88E5'),
	('yellow', '#FDD835'),
]


def colour_for(name):
	if re.fullmatch(r'[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8}', name):
		return '#' + name.upper()
	if re.fullmatch(r'[A-Za-z][0-9A-Fa-f]{6}', name) and name[0] in 'EeFfAaBbCcDd':
		return '#' + name[1:].upper()
	low = name.lower()
	for w, c in COLOUR_WORDS:
		if w in low:
			return c
	h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
	# a mid-dark colour from the name, so white or black text on it stays readable
	r, g, b = (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff
	r, g, b = 60 + r % 140, 60 + g % 140, 60 + b % 140
	return '#%02X%02X%02X' % (r, g, b)


def rgb(colour):
	c = colour.lstrip('#')
	if len(c) == 8:
		c = c[2:]
	return int(c[0:2], 16), int(c[2:4], 16), int(c[4:6], 16)


# ---------------------------------------------------------------- dimens

DIMENS = {'fab_scrollthreshold': '4dp', 'size_level3': '12dp', 'size_level9': '36dp'}


def dimen_for(name):
	if name in DIMENS:
		return DIMENS[name]
	m = re.search(r'(\d+)', name)
	return (m.group(1) if m else '8') + 'dp'


# ---------------------------------------------------------------- attrs

ATTR_FORMATS = {
	'check_base_color': 'color', 'check_tick_color': 'color', 'uncheck_base_color': 'color', 'clickable': 'boolean',
	'radius': 'dimension', 'tipText': 'string', 'tipTextColor': 'color', 'tipTextSize': 'dimension',
	'x_clearDrawable': 'reference', 'x_disableClear': 'boolean', 'x_disableEmoji': 'boolean',
	'x_hidePwdDrawable': 'reference', 'x_separator': 'string', 'x_showPwdDrawable': 'reference',
}
ATTR_ENUMS = {
	'rate': [('slow', 0), ('normal', 1), ('fast', 2)],
	'borderType': [('rect', 0), ('horizontal', 1), ('vertical', 2)],
}


def attr_decl(name):
	if name in ATTR_ENUMS:
		return '<attr name="%s">%s\n\t\t</attr>' % (name, ''.join('\n\t\t\t<enum name="%s" value="%d" />' % e
			for e in ATTR_ENUMS[name]))
	fmt = ATTR_FORMATS.get(name)
	if fmt is None:
		low = name.lower()
		fmt = ('color' if 'color' in low else 'dimension' if 'size' in low or 'width' in low or 'height' in low
			else 'reference' if 'drawable' in low or 'icon' in low or 'src' in low else 'boolean'
			if low.startswith(('is', 'show', 'enable', 'disable')) else 'string')
	return '<attr name="%s" format="%s" />' % (name, fmt)


# ---------------------------------------------------------------- styles

STYLES = {
	'AppTheme': '<style name="AppTheme" parent="Theme.AppCompat.Light.NoActionBar">\n'
		'\t\t<item name="colorPrimary">@color/colorPrimary</item>\n'
		'\t\t<item name="colorPrimaryDark">@color/colorPrimaryDark</item>\n'
		'\t\t<item name="colorAccent">@color/colorAccent</item>\n'
		'\t</style>',
	'BottomToTopAnim': '<style name="BottomToTopAnim">\n'
		'\t\t<item name="android:windowEnterAnimation">@anim/bottom_in</item>\n'
		'\t\t<item name="android:windowExitAnimation">@anim/bottom_out</item>\n'
		'\t</style>',
	'popupAnimation': '<style name="popupAnimation">\n'
		'\t\t<item name="android:windowEnterAnimation">@anim/fade_in</item>\n'
		'\t\t<item name="android:windowExitAnimation">@anim/fade_out</item>\n'
		'\t</style>',
	'PopupWindowAnimation': '<style name="PopupWindowAnimation">\n'
		'\t\t<item name="android:windowEnterAnimation">@anim/bottom_in</item>\n'
		'\t\t<item name="android:windowExitAnimation">@anim/bottom_out</item>\n'
		'\t</style>',
	'MenuDialogAnimation': '<style name="MenuDialogAnimation">\n'
		'\t\t<item name="android:windowEnterAnimation">@anim/bottom_in</item>\n'
		'\t\t<item name="android:windowExitAnimation">@anim/bottom_out</item>\n'
		'\t</style>',
	'BottomViewTheme_Defalut': '<style name="BottomViewTheme_Defalut" parent="android:Theme.Dialog">\n'
		'\t\t<item name="android:windowNoTitle">true</item>\n'
		'\t\t<item name="android:windowBackground">@android:color/transparent</item>\n'
		'\t\t<item name="android:windowIsFloating">true</item>\n'
		'\t\t<item name="android:backgroundDimEnabled">true</item>\n'
		'\t</style>',
	'customdialog': '<style name="customdialog" parent="android:Theme.Dialog">\n'
		'\t\t<item name="android:windowNoTitle">true</item>\n'
		'\t\t<item name="android:windowBackground">@android:color/transparent</item>\n'
		'\t\t<item name="android:windowIsFloating">true</item>\n'
		'\t</style>',
	'Dialog_Fullscreen': '<style name="Dialog_Fullscreen" parent="android:Theme.Dialog">\n'
		'\t\t<item name="android:windowNoTitle">true</item>\n'
		'\t\t<item name="android:windowFullscreen">true</item>\n'
		'\t\t<item name="android:windowIsFloating">false</item>\n'
		'\t</style>',
	'maintextStyle': '<style name="maintextStyle">\n'
		'\t\t<item name="android:textSize">15sp</item>\n'
		'\t\t<item name="android:textColor">#222222</item>\n'
		'\t</style>',
}


def style_for(name):
	return STYLES.get(name, '<style name="%s" />' % name)


# ---------------------------------------------------------------- anims

def anim_for(name):
	low = name.lower()
	head = '<?xml version="1.0" encoding="utf-8"?>\n'
	if 'fade_in' in low or low.endswith('_2'):
		return head + '<alpha %s\n\tandroid:duration="300"\n\tandroid:fromAlpha="0.0"\n\tandroid:toAlpha="1.0" />\n' % ANDROID_NS
	if 'fade_out' in low or low.endswith('_1'):
		return head + '<alpha %s\n\tandroid:duration="300"\n\tandroid:fromAlpha="1.0"\n\tandroid:toAlpha="0.0" />\n' % ANDROID_NS
	moves = {'in_from_right': ('100%p', '0', 'X'), 'in_from_left': ('-100%p', '0', 'X'),
		'out_to_left': ('0', '-100%p', 'X'), 'out_to_right': ('0', '100%p', 'X'),
		'bottom_in': ('100%p', '0', 'Y'), 'bottom_out': ('0', '100%p', 'Y'),
		'in_from_bottom': ('100%p', '0', 'Y'), 'out_to_bottom': ('0', '100%p', 'Y'),
		'in_from_top': ('-100%p', '0', 'Y'), 'out_to_top': ('0', '-100%p', 'Y')}
	for k, (f, t, axis) in moves.items():
		if k in low:
			return head + ('<translate %s\n\tandroid:duration="300"\n\tandroid:from%sDelta="%s"\n\tandroid:to%sDelta="%s" />\n'
				% (ANDROID_NS, axis, f, axis, t))
	return head + '<alpha %s\n\tandroid:duration="300"\n\tandroid:fromAlpha="0.0"\n\tandroid:toAlpha="1.0" />\n' % ANDROID_NS


# ---------------------------------------------------------------- drawables

def drawable_for(name):
	"""One solid shape; a selector with distinct state colours where the name says it has states."""
	low = name.lower()
	head = '<?xml version="1.0" encoding="utf-8"?>\n'
	base = colour_for(name)
	if 'selector' in low or low.startswith('sel_') or '_sel' in low or 'state' in low:
		on = colour_for(name + '_on')
		return head + ('<selector %s>\n'
			'\t<item android:state_pressed="true">%s</item>\n'
			'\t<item android:state_checked="true">%s</item>\n'
			'\t<item android:state_selected="true">%s</item>\n'
			'\t<item>%s</item>\n'
			'</selector>\n') % (ANDROID_NS, shape_xml(on, 2), shape_xml(on, 2), shape_xml(on, 2), shape_xml(base, 2))
	return head + shape_xml(base, 0, True)


def shape_xml(colour, indent, ns=False):
	tab = '\t' * indent
	size = '%s\t<size android:width="24dp" android:height="24dp" />\n' % tab
	return ('\n%s<shape%s android:shape="rectangle">\n%s\t<solid android:color="%s" />\n%s%s</shape>\n%s'
		% (tab, (' ' + ANDROID_NS) if ns else ' ' + ANDROID_NS, tab, colour, size, tab, '\t' * max(indent - 1, 0))
		).strip('\n') + ('\n' if ns else '')


# ---------------------------------------------------------------- raw, xml

RAW_TEXTS = {
	'banquan_protocol': '用户协议\n\n这里是本应用的用户协议全文。使用本应用即表示您同意本协议。\n',
	'yinsi_protocol': '隐私政策\n\n这里是本应用的隐私政策全文。我们只为提供服务收集必要的信息。\n',
}


def raw_for(name):
	"""(extension, text) for a raw file; text None means a short sound (WAV)."""
	if name in RAW_TEXTS:
		return 'txt', RAW_TEXTS[name]
	if name.endswith('protocol') or 'text' in name:
		return 'txt', name + '\n'
	return 'wav', None


def xml_for(name):
	return '<?xml version="1.0" encoding="utf-8"?>\n<paths>\n\t<external-path name="external" path="." />\n</paths>\n'


# ---------------------------------------------------------------- ids the code writes as numbers

# value -> the view's name, worked out from the bindings beside each class (the click handlers a
# binding wires to the annotated method, less the ones the annotation names by R.id), the numbers the
# generated bindings keep in their field names, and the original table's alphabetical id order.
NUMERIC_IDS = {
	2131296325: 'about_foot_layout',  # AboutActivity.onBtnClick
	2131296916: 'cancleBtn',  # CompanyDetailActivity.onClick
	2131297042: 'commitBtn',  # AddScheduleFragment.onCommitBtnClick
	2131297124: 'bottomLayout',  # ScheduleExamineDetailOldActivity.onViewClick
	2131297211: 'create_schedule_addressTv',
	2131297216: 'create_schedule_dateEt',
	2131297217: 'create_schedule_detailEt',
	2131297218: 'create_schedule_fenduan2Tv',
	2131297219: 'create_schedule_fenduanTv',
	2131297221: 'create_schedule_forTv',
	2131297231: 'create_schedule_labelTv',
	2131297232: 'create_schedule_lixingTv',
	2131297234: 'create_schedule_nameTv',
	2131297241: 'create_schedule_timeEt',
	2131297242: 'create_schedule_timeLayout',
	2131297244: 'create_schedule_typeTv',
	2131297509: 'et_shcoolName',  # CreateResumeEducationActivity.onClick
	2131298313: 'layout_ys',  # AboutActivity.onClick
	2131298822: 'option3_Et',
	2131298918: 'phoneTv',  # CompanyDetailActivity.onClick
	2131299142: 'quan_toupiao_endtime',
	2131299144: 'quan_toupiao_nimingTb',
	2131299147: 'quan_toupiao_pic',
	2131299148: 'quan_toupiao_titleEt',
	2131299149: 'quan_toupiao_type',
	2131299517: 'selec0',  # card_sort_id default: the first sort option
	2131299645: 'showSeniorLayout',
	2131299951: 'toolbar_title',  # ScheduleObjectActivity.onClick
	2131300280: 'tv_user_sanf',  # CreateControlCenterSaasActivity.onViewClicked
	2131300354: 'uTv',
	2131300635: 'xet_userRemark',  # CreateResumeEducationActivity.onClick
	2131300658: 'xitongTv',  # CreateControlCenterLActivity.onViewClick
}
# numbers in the code that are no id of this table (a style id of another build, which the code
# itself says may match nothing)
NOT_IDS = {2131757232}
