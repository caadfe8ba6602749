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

# items as the code reads them; where the code compares a chosen item with fixed text or uses its
# position as a code, the order and wording follow that code
ARRAYS = {
	'age_type': ['不限', '20岁以下', '20-30岁', '30-40岁', '40-50岁', '50岁以上'],
	'bank_titles': ['收款', '账户', '付款'],  # pages: QuanBankFukuanFragment, MyAccountFragment, QuanBankFukuanFragment
	'buuton_type': ['投递简历', '预约', '服务购买', '自定义'],  # CreateCustomServiceAccountActivity's sheet, 0 to 3
	'commend_type': ['回复', '复制'],  # 0 replies, 1 copies
	'company_type': ['企业', '个体工商户', '政府机关', '事业单位', '社会团体', '其他'],
	'companyjoin_type': ['员工', '合作伙伴', '客户', '其他'],
	'custom_action_classtype': ['早班', '中班', '晚班', '全天'],
	'custom_action_seat_backtype': ['立即回复', '工作时间回复', '稍后回复'],
	'edit_type': ['编辑分组', '删除分组'],  # 0 renames, 1 deletes
	'edit_type1': ['复制'],  # 0 copies
	'family': ['父亲', '母亲', '配偶', '子女', '兄弟姐妹', '其他'],
	'file_sorttype': ['按时间排序', '按名称排序', '按大小排序'],  # the position is sent as fileSort
	'genzong_titles': ['不跟踪', '每天跟踪', '每周跟踪', '每月跟踪'],
	'goal_reporttypes': ['日报', '周报', '月报', '季报', '年报'],
	'ground_confirm_style': ['无需确认', '管理员确认', '流程确认'],  # codes 0 to 2, as in edit mode
	'ground_level': ['简装', '精装', '豪华装修'],
	'ground_pay_style': ['在线支付', '线下支付'],
	'ground_type': ['商用场地', '自用场地', '常用场地'],  # = ground_shangyong, ground_ziyong, ground_changyong
	'ground_type_shangyong': ['商用场地', '自用场地', '常用场地'],
	'lixing': ['不重复', '每天', '每周', '每月', '每年'],
	'myphonebook_type': ['我的圈友', '我的粉丝', '手机通讯录'],  # the titles FindMyBookActivity.getData compares
	'name_card_array': ['同事', '客户', '合作伙伴', '朋友', '其他'],
	'name_card_me': ['本人', '同事', '客户', '朋友', '其他'],
	'personNum': ['1-20人', '21-50人', '51-100人', '101-500人', '500人以上'],
	'regPrice': ['50万以下', '50-100万', '100-500万', '500-1000万', '1000万以上'],
	'regime_jimi': ['公开', '内部', '秘密', '机密'],
	'regime_type': ['事业工作', '行政管理', '人事管理', '财务管理', '其他'],
	'renshu1': ['10人', '20人', '50人', '100人', '不限'],
	'saas_cycle': ['按月', '按季度', '按年', '永久'],
	'saas_model_type': ['标准版', '专业版', '企业版'],
	'saas_pay_type': ['免费', '按次付费', '按时长付费'],
	'saas_time_type': ['天', '月', '年'],
	'study_type': ['初中及以下', '高中', '中专', '大专', '本科', '硕士', '博士'],
	'time_type': ['固定时间', '弹性时间', '自定义'],  # "自定义" shows the custom time rows
	'u_type': ['推荐', '会议', '活动', '培训', '讲座'],
	'service_type': ['全部服务', '企业服务', '个人服务'],
}


def array_for(name):
	"""(tag, items) for an array."""
	if name in ARRAYS:
		v = ARRAYS[name]
		return ('string-array', v) if isinstance(v, list) else v
	return 'string-array', ['选项一', '选项二', '选项三']


def menu_title(item_id):
	short = re.sub(r'^(action|menu|item)_', '', item_id)
	return MENU_TITLES.get(item_id) or MENU_TITLES.get(short) or view_label(short, short)


MENU_TITLES = {'menu_join_company': '加入公司', 'menu_exit_company': '退出公司', 'account_secret': '账户安全',
	'saoyisao': '扫一扫'}

# ---------------------------------------------------------------- colours

COLOUR_WORDS = [
	('unselect', '#888888'), ('selected', '#1E88E5'),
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
	'borderType': [('horizontal', 0), ('vertical', 1)],  # PreviewBorderView: 0 horizontal (default), 1 vertical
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
	'BottomViewTheme_Defalut': '<style name="BottomViewTheme_Defalut" parent="Theme.AppCompat.Light.Dialog">\n'
		'\t\t<item name="android:windowNoTitle">true</item>\n'
		'\t\t<item name="windowNoTitle">true</item>\n'
		'\t\t<item name="android:windowBackground">@android:color/transparent</item>\n'
		'\t\t<item name="android:windowIsFloating">true</item>\n'
		'\t\t<item name="android:backgroundDimEnabled">true</item>\n'
		'\t</style>',
	'customdialog': '<style name="customdialog" parent="Theme.AppCompat.Light.Dialog">\n'
		'\t\t<item name="android:windowNoTitle">true</item>\n'
		'\t\t<item name="windowNoTitle">true</item>\n'
		'\t\t<item name="android:windowBackground">@android:color/transparent</item>\n'
		'\t\t<item name="android:windowIsFloating">true</item>\n'
		'\t</style>',
	'Dialog_Fullscreen': '<style name="Dialog_Fullscreen" parent="Theme.AppCompat.Light.Dialog">\n'
		'\t\t<item name="android:windowNoTitle">true</item>\n'
		'\t\t<item name="windowNoTitle">true</item>\n'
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

def drawable_colour(name):
	"""State words first (on/checked blue, off/disabled grey), then colour words; backgrounds get a
	light colour so dark text stays readable on them, icons a stronger one."""
	low = name.lower()
	if re.search(r'(unchecked|unselect|_normal$|_off$|disable|_no$|_gray|_grey|_static)', low):
		return '#BDBDBD'
	if re.search(r'(checked|selected|_select$|focused|_on$|pitch_on|_pressed)', low):
		return '#1E88E5'
	for w, c in COLOUR_WORDS:
		if w in low and w not in ('line', 'background', 'select', 'selected', 'unselect'):
			return c
	h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
	r, g, b = (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff
	if re.search(r'(bg|shape|background|corner|border|btn|button|bt_|card|popup|layout|linear|item|list)', low):
		lo, span = 200, 50
	else:
		lo, span = 70, 120
	return '#%02X%02X%02X' % (lo + r % span, lo + g % span, lo + b % span)


def drawable_for(name):
	"""One solid shape; a selector with distinct state colours where the name says it has states."""
	low = name.lower()
	head = '<?xml version="1.0" encoding="utf-8"?>\n'
	base = drawable_colour(name)
	line = re.search(r'(line|divide|devider)', low)
	if 'selector' in low or low.startswith('sel_') or '_sel' in low or 'state' in low:
		return head + ('<selector %s>\n'
			'\t<item android:state_pressed="true">%s</item>\n'
			'\t<item android:state_checked="true">%s</item>\n'
			'\t<item android:state_selected="true">%s</item>\n'
			'\t<item>%s</item>\n'
			'</selector>\n') % (ANDROID_NS, shape_xml('#90CAF9', 2), shape_xml('#1E88E5', 2), shape_xml('#1E88E5', 2),
				shape_xml('#E0E0E0', 2))
	return head + shape_xml('#DDDDDD' if line else base, 0, True, line)


def shape_xml(colour, indent, ns=False, line=False):
	tab = '\t' * indent
	size = '<size android:width="%s" android:height="%s" />' % (('24dp', '1dp') if line else ('24dp', '24dp'))
	return ('%s<shape%s android:shape="rectangle">\n%s\t<solid android:color="%s" />\n%s\t%s\n%s</shape>%s'
		% ('' if ns else '\n' + tab, ' ' + ANDROID_NS if ns else '', tab, colour, tab, size, tab, '\n' if ns else '\n' + '\t' * max(indent - 1, 0)))


# ---------------------------------------------------------------- raw, xml

RAW_TEXTS = {
	'banquan_protocol': ('用户协议\n\n'
		'一、欢迎使用每日会议。您注册或使用本应用，即表示您已阅读并同意本协议。\n\n'
		'二、您应妥善保管账号和密码，并对账号下的所有行为负责。\n\n'
		'三、您不得利用本应用发布违法、侵权或骚扰他人的内容。\n\n'
		'四、本应用提供的会议、日程、名片与圈子等服务，可能随版本更新而调整。\n\n'
		'五、本协议的解释与争议处理适用中华人民共和国法律。\n'),
	'yinsi_protocol': ('隐私政策\n\n'
		'一、我们只为提供服务收集必要的信息，例如手机号、昵称以及您主动上传的内容。\n\n'
		'二、位置、相机、通讯录等权限只在您使用相关功能时申请，您可以随时拒绝。\n\n'
		'三、未经您同意，我们不会向第三方提供您的个人信息，法律法规另有规定的除外。\n\n'
		'四、您可以在应用内查看、修改或删除您的个人信息，也可以申请注销账号。\n'),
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


# ---------------------------------------------------------------- words on views

# a short Chinese label for a view from the words of its id; the id itself where none is known
WORDS = {
	'name': '名称', 'title': '标题', 'create': '新建', 'num': '数量', 'time': '时间', 'content': '内容', 'type': '类型',
	'schedule': '日程', 'address': '地址', 'company': '公司', 'delete': '删除', 'delet': '删除', 'detail': '详情',
	'ground': '场地', 'add': '添加', 'cost': '费用', 'charge': '收费', 'query': '查询', 'buy': '购买', 'user': '用户',
	'invoice': '发票', 'select': '选择', 'check': '查看', 'quan': '圈子', 'quanzi': '圈子', 'desc': '描述',
	'umeeting': '会议', 'meeting': '会议', 'team': '团队', 'public': '公开', 'matter': '事项', 'url': '网址',
	'member': '成员', 'dianzan': '点赞', 'soucang': '收藏', 'pinlun': '评论', 'pinglun': '评论', 'phone': '电话',
	'tel': '电话', 'mobile': '手机', 'message': '消息', 'msg': '消息', 'show': '显示', 'start': '开始', 'edit': '编辑',
	'info': '信息', 'hangye': '行业', 'admin': '管理员', 'group': '分组', 'pic': '图片', 'object': '对象',
	'toupiao': '投票', 'control': '管控', 'file': '文件', 'goal': '目标', 'end': '结束', 'doc': '说明',
	'confirm': '确定', 'card': '名片', 'flow': '流程', 'key': '关键词', 'design': '介绍', 'code': '验证码',
	'sort': '排序', 'work': '工作', 'next': '下一步', 'state': '状态', 'status': '状态', 'money': '金额',
	'amount': '金额', 'index': '序号', 'switch': '开关', 'open': '开启', 'form': '表单', 'action': '操作',
	'send': '发送', 'number': '号码', 'apply': '申请', 'resume': '简历', 'sign': '签名', 'service': '服务',
	'list': '列表', 'fujian': '附件', 'senior': '高级', 'price': '价格', 'commit': '提交', 'submit': '提交',
	'more': '更多', 'refuse': '拒绝', 'finish': '完成', 'shangban': '上班', 'xiaban': '下班', 'circle': '圈子',
	'zhuan': '转交', 'job': '任务', 'month': '月份', 'setting': '设置', 'order': '订单', 'alarm': '提醒',
	'waiqin': '外勤', 'icon': '图标', 'share': '分享', 'comment': '评论', 'label': '标签', 'lable': '标签',
	'bank': '银行', 'pay': '支付', 'join': '加入', 'result': '结果', 'leave': '请假', 'history': '历史',
	'username': '用户名', 'nickname': '昵称', 'reward': '奖励', 'auth': '认证', 'save': '保存', 'unread': '未读',
	'leixing': '类型', 'change': '修改', 'cancel': '取消', 'cancle': '取消', 'mail': '邮箱', 'email': '邮箱',
	'examine': '审批', 'contact': '联系人', 'days': '天数', 'total': '合计', 'author': '作者', 'remark': '备注',
	'online': '在线', 'date': '日期', 'search': '搜索', 'daka': '打卡', 'location': '位置', 'target': '目标',
	'lixing': '例行', 'position': '职位', 'postion': '职位', 'new': '新', 'upload': '上传', 'center': '中心',
	'clear': '清除', 'reset': '重置', 'account': '账户', 'tip': '提示', 'tips': '提示', 'city': '城市',
	'gonggao': '公告', 'password': '密码', 'note': '笔记', 'focus': '关注', 'fans': '粉丝', 'chat': '聊天',
	'back': '返回', 'exit': '退出', 'ok': '确定', 'login': '登录', 'register': '注册', 'logout': '退出登录',
	'photo': '照片', 'avatar': '头像', 'head': '头像', 'sex': '性别', 'age': '年龄', 'school': '学校',
	'education': '学历', 'xueli': '学历', 'industry': '行业', 'department': '部门', 'dep': '部门',
	'employee': '员工', 'approve': '审批', 'agree': '同意', 'version': '版本', 'help': '帮助', 'about': '关于',
	'web': '网页', 'help_': '帮助', 'qrcode': '二维码', 'scan': '扫码', 'wechat': '微信', 'weixin': '微信',
	'location_': '位置', 'map': '地图', 'video': '视频', 'voice': '语音', 'music': '音乐', 'live': '直播',
	'collect': '收藏', 'like': '喜欢', 'praise': '点赞', 'reply': '回复', 'forward': '转发', 'report': '报告',
	'summary': '总结', 'plan': '计划', 'task': '任务', 'week': '周', 'day': '日', 'year': '年', 'hour': '小时',
	'notice': '通知', 'count': '计数', 'person': '人员', 'people': '人数', 'owner': '负责人', 'fuzeren': '负责人',
	'instant': '即时', 'entry': '入口', 'mode': '模式', 'unit': '单位', 'custom': '自定义', 'city_': '城市',
}
NOISE = {'bgaswipe', 'sil', 'tv', 'et', 'btn', 'txt', 'stv', 'lay', 're', 'tx', 'nt', 't', 'tb', 'xet', 'sb', 'iv', 'll', 'rl', 'ly',
	'layout', 'laout', 'view', 'text', 'item', 'box', 'button', 'is', 'to', 'no', 'of', 'the', 'id', 'm', 'sv', 'cl',
	'dd', 'cb', 'fb', 'lv', 'rv', 'img', 'ed', 'bt', 'ib', 'rb', 'my', 'main', 'sub', 'tab', 'swith', 'res', 'pre'}


def view_label(view_id, unknown=''):
	"""Chinese label made of the id's words; unknown (by default nothing: a view shows no id name) when a
	word has no entry."""
	if re.fullmatch(r'(?i)(cb|checkbox|check_box|checkBox)\d*', view_id):
		return '选择'
	words = [w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z])|\d+', view_id) if w]
	out = []
	for w in words:
		if w in NOISE:
			continue
		zh = WORDS.get(w)
		if zh is None:
			return unknown
		if zh not in out:
			out.append(zh)
	return ''.join(out) or unknown
