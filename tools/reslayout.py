"""Layouts for tools/resgen.py: which views the code looks up in which layout (and as which class),
and the layout files that hold them.

Where the code looks a view up:
- *_ViewBinding classes (findRequiredViewAsType / findRequiredView / castView), @BindView fields and
  @OnClick-style annotations: in the window of the bound class;
- findViewById without a receiver: in the window of the enclosing class; with a receiver: in the layout
  that receiver was inflated from (or a dialog's setContentView);
- BaseViewHolder calls (helper.setText(R.id.x, ..), helper.getView(R.id.x)): in the item layouts of the
  enclosing adapter (super(R.layout.x), addItemType, new Adapter(R.layout.x, ..), an anonymous adapter);
- FragmentTransaction add/replace(R.id.x, ..): a container in the window.
A container the code clicks (addOnClickListener, setOnClickListener, @OnClick, a binding's click) and does not
fill itself holds the views that show what it is: the views named after it and those its click handler reads
from the tapped view or updates; in a list's row or tile, the row's other views too (unless a screen that lists
those rows takes taps on the row itself and not on this container); else a TextView with a word of what a tap
on it does, read from the code that handles it.
The window of a class is the layouts it sets (setContentView, a base method that wraps it, a returned
layout id, the fragment's or custom view's inflated layout) plus the ones its superclasses set when it uses
their wrapper. Views a superclass looks up must be in the window of every subclass.
"""
import os
import re
import sys
from collections import OrderedDict

ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'

# ---------------------------------------------------------------- view classes

# class -> superclass, for the framework and support classes the code names
KNOWN = {
	'android.view.View': None,
	'android.view.ViewGroup': 'android.view.View',
	'android.view.SurfaceView': 'android.view.View',
	'android.view.TextureView': 'android.view.View',
	'android.view.ViewStub': 'android.view.View',
	'android.widget.TextView': 'android.view.View',
	'android.widget.EditText': 'android.widget.TextView',
	'android.widget.AutoCompleteTextView': 'android.widget.EditText',
	'android.widget.MultiAutoCompleteTextView': 'android.widget.AutoCompleteTextView',
	'android.widget.Button': 'android.widget.TextView',
	'android.widget.CompoundButton': 'android.widget.Button',
	'android.widget.CheckBox': 'android.widget.CompoundButton',
	'android.widget.RadioButton': 'android.widget.CompoundButton',
	'android.widget.Switch': 'android.widget.CompoundButton',
	'android.widget.ToggleButton': 'android.widget.CompoundButton',
	'android.widget.CheckedTextView': 'android.widget.TextView',
	'android.widget.Chronometer': 'android.widget.TextView',
	'android.widget.TextClock': 'android.widget.TextView',
	'android.widget.ImageView': 'android.view.View',
	'android.widget.ImageButton': 'android.widget.ImageView',
	'android.widget.ImageSwitcher': 'android.widget.ViewSwitcher',
	'android.widget.ProgressBar': 'android.view.View',
	'android.widget.AbsSeekBar': 'android.widget.ProgressBar',
	'android.widget.SeekBar': 'android.widget.AbsSeekBar',
	'android.widget.RatingBar': 'android.widget.AbsSeekBar',
	'android.widget.LinearLayout': 'android.view.ViewGroup',
	'android.widget.RadioGroup': 'android.widget.LinearLayout',
	'android.widget.TableLayout': 'android.widget.LinearLayout',
	'android.widget.TableRow': 'android.widget.LinearLayout',
	'android.widget.TabWidget': 'android.widget.LinearLayout',
	'android.widget.NumberPicker': 'android.widget.LinearLayout',
	'android.widget.SearchView': 'android.widget.LinearLayout',
	'android.widget.RelativeLayout': 'android.view.ViewGroup',
	'android.widget.FrameLayout': 'android.view.ViewGroup',
	'android.widget.ScrollView': 'android.widget.FrameLayout',
	'android.widget.HorizontalScrollView': 'android.widget.FrameLayout',
	'android.widget.TabHost': 'android.widget.FrameLayout',
	'android.widget.ViewAnimator': 'android.widget.FrameLayout',
	'android.widget.ViewFlipper': 'android.widget.ViewAnimator',
	'android.widget.ViewSwitcher': 'android.widget.ViewAnimator',
	'android.widget.TextSwitcher': 'android.widget.ViewSwitcher',
	'android.widget.VideoView': 'android.view.SurfaceView',
	'android.widget.DatePicker': 'android.widget.FrameLayout',
	'android.widget.TimePicker': 'android.widget.FrameLayout',
	'android.widget.CalendarView': 'android.widget.FrameLayout',
	'android.widget.GridLayout': 'android.view.ViewGroup',
	'android.widget.AdapterView': 'android.view.ViewGroup',
	'android.widget.AbsListView': 'android.widget.AdapterView',
	'android.widget.ListView': 'android.widget.AbsListView',
	'android.widget.GridView': 'android.widget.AbsListView',
	'android.widget.ExpandableListView': 'android.widget.ListView',
	'android.widget.AbsSpinner': 'android.widget.AdapterView',
	'android.widget.Spinner': 'android.widget.AbsSpinner',
	'android.widget.Gallery': 'android.widget.AbsSpinner',
	'android.widget.Space': 'android.view.View',
	'android.webkit.WebView': 'android.widget.AbsoluteLayout',
	'android.widget.AbsoluteLayout': 'android.view.ViewGroup',
	'android.support.v7.widget.RecyclerView': 'android.view.ViewGroup',
	'android.support.v7.widget.Toolbar': 'android.view.ViewGroup',
	'android.support.v7.widget.CardView': 'android.widget.FrameLayout',
	'android.support.v7.widget.SwitchCompat': 'android.widget.CompoundButton',
	'android.support.v7.widget.AppCompatButton': 'android.widget.Button',
	'android.support.v7.widget.AppCompatTextView': 'android.widget.TextView',
	'android.support.v7.widget.AppCompatEditText': 'android.widget.EditText',
	'android.support.v7.widget.AppCompatCheckBox': 'android.widget.CheckBox',
	'android.support.v7.widget.AppCompatRadioButton': 'android.widget.RadioButton',
	'android.support.v7.widget.AppCompatImageView': 'android.widget.ImageView',
	'android.support.v7.widget.AppCompatImageButton': 'android.widget.ImageButton',
	'android.support.v7.widget.AppCompatSpinner': 'android.widget.Spinner',
	'android.support.v7.widget.AppCompatSeekBar': 'android.widget.SeekBar',
	'android.support.v7.widget.AppCompatRatingBar': 'android.widget.RatingBar',
	'android.support.v7.widget.AppCompatAutoCompleteTextView': 'android.widget.AutoCompleteTextView',
	'android.support.v7.widget.SearchView': 'android.support.v7.widget.LinearLayoutCompat',
	'android.support.v7.widget.LinearLayoutCompat': 'android.view.ViewGroup',
	'android.support.v7.widget.ButtonBarLayout': 'android.widget.LinearLayout',
	'android.support.v4.view.ViewPager': 'android.view.ViewGroup',
	'android.support.v4.view.PagerTabStrip': 'android.support.v4.view.PagerTitleStrip',
	'android.support.v4.view.PagerTitleStrip': 'android.view.ViewGroup',
	'android.support.v4.widget.SwipeRefreshLayout': 'android.view.ViewGroup',
	'android.support.v4.widget.NestedScrollView': 'android.widget.FrameLayout',
	'android.support.v4.widget.DrawerLayout': 'android.view.ViewGroup',
	'android.support.v4.widget.SlidingPaneLayout': 'android.view.ViewGroup',
	'android.support.v4.widget.ContentLoadingProgressBar': 'android.widget.ProgressBar',
	'android.support.v4.app.FragmentTabHost': 'android.widget.TabHost',
	'android.support.design.widget.AppBarLayout': 'android.widget.LinearLayout',
	'android.support.design.widget.CollapsingToolbarLayout': 'android.widget.FrameLayout',
	'android.support.design.widget.CoordinatorLayout': 'android.view.ViewGroup',
	'android.support.design.widget.TabLayout': 'android.widget.HorizontalScrollView',
	'android.support.design.widget.TextInputLayout': 'android.widget.LinearLayout',
	'android.support.design.widget.TextInputEditText': 'android.support.v7.widget.AppCompatEditText',
	'android.support.design.widget.FloatingActionButton': 'android.widget.ImageButton',
	'android.support.design.widget.NavigationView': 'android.widget.FrameLayout',
	'android.support.design.widget.BottomNavigationView': 'android.widget.FrameLayout',
	'android.support.constraint.ConstraintLayout': 'android.view.ViewGroup',
	'de.hdodenhof.circleimageview.CircleImageView': 'android.widget.ImageView',
	'com.melnykov.fab.FloatingActionButton': 'android.widget.ImageButton',
}
# classes found in android.widget / android.view / android.webkit by their simple name
SIMPLE_PKGS = ('android.widget.', 'android.webkit.', 'android.view.')
# a concrete class for an abstract or interface type
CONCRETE = {
	'android.view.View': 'android.view.View',
	'android.view.ViewGroup': 'android.widget.FrameLayout',
	'android.widget.AdapterView': 'android.widget.ListView',
	'android.widget.AbsListView': 'android.widget.ListView',
	'android.widget.AbsSpinner': 'android.widget.Spinner',
	'android.widget.CompoundButton': 'android.widget.CheckBox',
	'android.widget.Checkable': 'android.widget.CheckBox',
	'android.widget.AbsSeekBar': 'android.widget.SeekBar',
	'android.widget.ViewAnimator': 'android.widget.ViewFlipper',
	'android.widget.AbsoluteLayout': 'android.widget.FrameLayout',
	'com.scwang.smartrefresh.layout.api.RefreshLayout': 'com.scwang.smartrefresh.layout.SmartRefreshLayout',
}

# BaseViewHolder (com.chad...) methods -> the class they need
HOLDER_METHODS = {
	'setText': 'android.widget.TextView', 'setTextColor': 'android.widget.TextView',
	'linkify': 'android.widget.TextView', 'setTypeface': 'android.widget.TextView',
	'setImageResource': 'android.widget.ImageView', 'setImageBitmap': 'android.widget.ImageView',
	'setImageDrawable': 'android.widget.ImageView',
	'setChecked': 'android.widget.CheckBox', 'setOnCheckedChangeListener': 'android.widget.CheckBox',
	'setProgress': 'android.widget.ProgressBar', 'setMax': 'android.widget.ProgressBar',
	'setRating': 'android.widget.RatingBar',
	'setAdapter': 'android.widget.ListView', 'setOnItemClickListener': 'android.widget.ListView',
	'setOnItemLongClickListener': 'android.widget.ListView', 'setOnItemSelectedClickListener': 'android.widget.ListView',
	'getView': None, 'setVisible': None, 'setGone': None, 'addOnClickListener': None,
	'addOnLongClickListener': None, 'setOnClickListener': None, 'setOnLongClickListener': None,
	'setOnTouchListener': None, 'setBackgroundRes': None, 'setBackgroundColor': None, 'setTag': None,
	'setAlpha': None, 'setNestView': None, 'setInVisible': None, 'setEnabled': None,
}
HOLDER_CALL = re.compile(r'\b(\w+)\s*\.\s*(%s)\s*\(\s*((?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*(\w+)|\d{10})' % '|'.join(HOLDER_METHODS))

ANNOT = re.compile(r'@(BindView|BindViews|OnClick|OnLongClick|OnItemClick|OnItemLongClick|OnItemSelected|OnCheckedChanged|'
	r'OnTextChanged|OnEditorAction|OnFocusChange|OnTouch|OnPageChange)\s*\(([^)]*)\)')
ANNOT_TYPES = {'OnItemClick': 'android.widget.ListView', 'OnItemLongClick': 'android.widget.ListView',
	'OnItemSelected': 'android.widget.Spinner', 'OnCheckedChanged': 'android.widget.CheckBox',
	'OnTextChanged': 'android.widget.EditText', 'OnEditorAction': 'android.widget.EditText',
	'OnPageChange': 'android.support.v4.view.ViewPager'}

# words that start a button's label (an action)
ACTION_WORDS = ('放弃', '添加', '新建', '创建', '新增', '关注', '点赞', '评论', '转发', '转交', '收藏', '购买', '打卡', '签到', '分享',
	'删除', '编辑', '修改', '保存', '提交', '确定', '确认', '搜索', '选择', '设置', '更多', '查看', '同意', '拒绝', '接收', '接受',
	'完成', '加入', '退出', '邀请', '上传', '下载', '发送', '发布', '申请', '审批', '认证', '充值', '提现', '支付', '预约', '报名',
	'复制', '导入', '导出', '扫描', '拨打', '联系', '举报', '投递', '下架', '上架', '置顶', '刷新', '开通', '续费', '总结', '汇报',
	'反馈', '回复', '解散', '移除', '管理', '切换', '展开', '显示', '隐藏', '筛选', '播放', '打开', '进入', '领取', '兑换', '撤回')

# the words of clicked ids that the labels of resdata lack
CLICK_WORDS = {'jieshou': '接收', 'cankao': '参考', 'link': '链接', 'biji': '笔记', 'pj': '评价', 'xq': '详情', 'all': '全部',
	'relation': '关联', 'yikefuphone': '客服电话', 'starttimetime': '开始时间', 'kq': '考勤', 'tj': '统计'}

# verbs of the code's method names, for a handler that names its action in no other way
CODE_VERBS = {'add': '添加', 'append': '添加', 'create': '新建', 'delete': '删除', 'remove': '删除', 'edit': '编辑', 'share': '分享',
	'search': '搜索', 'select': '选择', 'choose': '选择', 'pick': '选择', 'call': '拨打', 'copy': '复制', 'save': '保存',
	'upload': '上传', 'download': '下载', 'send': '发送', 'scan': '扫描', 'play': '播放', 'refresh': '刷新', 'sign': '签到'}

JAVA_KEYWORDS = {'if', 'for', 'while', 'switch', 'catch', 'synchronized', 'do', 'try', 'else', 'finally', 'return',
	'new', 'static'}


def blank_strings(text):
	"""Same length, with the insides of string and char literals blanked."""
	def rep(m):
		s = m.group(0)
		return s[0] + ' ' * (len(s) - 2) + s[-1]
	return re.sub(r'"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', rep, text)


ID_REF = r'(?:(?:[\w]+\s*\.\s*)*R\s*\.\s*id\s*\.\s*(\w+)|(21[34]\d{7}))'


class Block:
	__slots__ = ('start', 'end', 'header', 'kind', 'name', 'extends', 'args')

	def __init__(self, start, end, header):
		self.start, self.end, self.header = start, end, header
		self.kind, self.name, self.extends, self.args = 'block', None, None, None
		h = header.strip()
		m = re.search(r'\b(class|interface|enum)\s+(\w+)(?:\s*<[^{]*?>)?(?:\s+extends\s+([\w.]+))?', h)
		if m:
			self.kind, self.name, self.extends = 'class', m.group(2), m.group(3)
			return
		m = re.search(r'\bnew\s+([\w.]+)\s*(?:<[^{;]*?>)?\s*\((.*)\)\s*$', h, re.S)
		if m:
			self.kind, self.name, self.extends, self.args = 'anon', None, m.group(1), m.group(2)
			return
		m = re.search(r'(\w+)\s*\(([^()]*(?:\([^()]*\)[^()]*)*)\)\s*(?:throws\s+[\w.,\s]+)?$', h)
		if m and m.group(1) not in JAVA_KEYWORDS:
			self.kind, self.name, self.args = 'method', m.group(1), m.group(2)


class FileModel:
	def __init__(self, src):
		self.src = src
		self.code = blank_strings(src.text)
		self.imports = {}
		for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', self.code, re.M):
			self.imports[m.group(1).split('.')[-1]] = m.group(1)
		self.blocks = []
		stack = []
		last = 0
		code = self.code
		for i, c in enumerate(code):
			if c == '{':
				stack.append((i, last))
				last = i + 1
			elif c == '}':
				if stack:
					s, hstart = stack.pop()
					self.blocks.append(Block(s, i, code[hstart:s]))
				last = i + 1
			elif c == ';':
				last = i + 1
		self.blocks.sort(key=lambda b: b.start)

	def enclosing(self, pos):
		"""Blocks around pos, innermost first."""
		out = [b for b in self.blocks if b.start < pos < b.end]
		out.sort(key=lambda b: -b.start)
		return out

	def owner(self, pos):
		"""Innermost named class block around pos."""
		for b in self.enclosing(pos):
			if b.kind == 'class':
				return b
		return None

	def method(self, pos):
		for b in self.enclosing(pos):
			if b.kind == 'method':
				return b
			if b.kind == 'class':
				return None
		return None


class ClassInfo:
	def __init__(self, fqn, fm, block, outer):
		self.fqn, self.fm, self.block, self.outer = fqn, fm, block, outer
		self.name = block.name
		self.parent = None  # ClassInfo or fqn string
		self.parent_name = block.extends
		self.content = []  # (layout, kind) kind: content / shell
		self.items = []  # adapter item layouts
		self.inflates = []  # (layout, pos)
		self.uses = []  # (id, type or None, source, field)
		self.window_cache = None

	def __repr__(self):
		return self.fqn


class Context:
	def __init__(self, srcs, need, own, hand_values, numeric_ids=None):
		self.srcs = srcs
		self.need = need
		self.own = own
		self.hand_values = hand_values
		self.numeric = numeric_ids or {}
		self.log = []
		self._layouts = None
		self._kin = {}

	# ------------------------------------------------------------ menus, bitmaps

	def menu_items(self, menu):
		"""Ids handled in the classes that inflate the menu."""
		items = []
		for s in self.srcs:
			if not re.search(r'R\s*\.\s*menu\s*\.\s*%s\b' % menu, s.text):
				continue
			for m in re.finditer(r'\b(onOptionsItemSelected|onMenuItemClick|onNavigationItemSelected)\s*\(', s.text):
				body = method_body(s.text, m.end())
				for i in re.findall(r'\bcase\s+(?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*(\w+)\s*:|getItemId\s*\(\s*\)\s*==\s*(?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*(\w+)|(?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*(\w+)\s*==\s*\w+\s*\.\s*getItemId', body):
					i = ''.join(i)
					if i not in items:
						items.append(i)
			for i in re.findall(r'findItem\s*\(\s*(?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*(\w+)', s.text):
				if i not in items:
					items.append(i)
		return items

	def menu_ids(self):
		ids = set()
		for n in self.need.get('menu', ()):
			ids.update(self.menu_items(n))
		return ids

	def bitmap_names(self):
		"""(type, name) of drawables the code decodes as bitmaps."""
		out = set()
		for s in self.srcs:
			for m in re.finditer(r'(?:decodeResource|fromResource|BitmapDrawable\s*\)[^;]*?getDrawable|\.\s*load)\s*\([^;]*?R\s*\.\s*(drawable|mipmap)\s*\.\s*(\w+)', s.text):
				out.add((m.group(1), m.group(2)))
		return out

	# ------------------------------------------------------------ model

	def build(self):
		self.files = [FileModel(s) for s in self.srcs]
		self.classes = {}  # fqn -> ClassInfo
		self.by_simple = {}
		for fm in self.files:
			pkg = fm.src.package
			stack = []
			for b in fm.blocks:
				if b.kind != 'class':
					continue
				outer = None
				for ob in fm.blocks:
					if ob.kind == 'class' and ob.start < b.start and b.end < ob.end:
						if outer is None or ob.start > outer.block.start:
							outer = self.classes.get(self._fqn_of(fm, ob))
				fqn = self._fqn_of(fm, b)
				ci = ClassInfo(fqn, fm, b, outer)
				self.classes[fqn] = ci
				self.by_simple.setdefault(b.name, []).append(ci)
		for ci in self.classes.values():
			if ci.parent_name:
				ci.parent = self.resolve_class(ci.fm, ci.parent_name, ci)

	def _fqn_of(self, fm, block):
		names = [ob.name for ob in fm.blocks if ob.kind == 'class' and ob.start <= block.start and block.end <= ob.end]
		return (fm.src.package + '.' if fm.src.package else '') + '.'.join(names)

	def resolve_type(self, fm, name, ci=None):
		"""Fully qualified name of a type as the file writes it."""
		name = re.sub(r'<.*', '', name).strip()
		if not name:
			return None
		head = name.split('.')[0]
		if '.' in name and head[0].islower():
			return name
		if head in fm.imports:
			return fm.imports[head] + name[len(head):]
		# nested in this file's classes
		if ci is not None:
			c = ci
			while c is not None:
				cand = c.fqn + '.' + name
				if cand in self.classes:
					return cand
				c = c.outer
		pkg = fm.src.package
		if pkg and pkg + '.' + name in self.classes:
			return pkg + '.' + name
		for p in SIMPLE_PKGS:
			if p + name in KNOWN:
				return p + name
		for m in re.finditer(r'^\s*import\s+([\w.]+)\.\*\s*;', fm.code, re.M):
			if m.group(1) + '.' + name in self.classes or m.group(1) + '.' + name in KNOWN:
				return m.group(1) + '.' + name
		if name in ('View', 'ViewGroup', 'SurfaceView', 'TextureView', 'ViewStub'):
			return 'android.view.' + name
		if pkg:
			return pkg + '.' + name
		return name

	def resolve_class(self, fm, name, ci=None):
		fqn = self.resolve_type(fm, name, ci)
		return self.classes.get(fqn, fqn)

	def parent_fqn(self, fqn):
		if fqn in self.classes:
			p = self.classes[fqn].parent
			return p.fqn if isinstance(p, ClassInfo) else p
		return KNOWN.get(fqn)

	def ancestry(self, fqn):
		out, seen = [], set()
		while fqn and fqn not in seen:
			seen.add(fqn)
			out.append(fqn)
			fqn = self.parent_fqn(fqn)
		return out

	def is_a(self, fqn, base):
		return base in self.ancestry(fqn)

	def is_adapter(self, ci):
		for a in self.ancestry(ci.fqn):
			simple = a.split('.')[-1]
			if 'Adapter' in simple or simple in ('BaseViewHolder',):
				return True
		return False

	# ------------------------------------------------------------ layouts the code sets or inflates

	def scan_layout_refs(self):
		self.item_layouts_new = {}  # adapter fqn -> [layouts] from new X(R.layout.y)
		self.layout_kind = {}  # layout -> 'screen' / 'row'
		self.root_types = {}  # layout -> the class the code casts its inflated root to
		for fm in self.files:
			code = fm.code
			for m in re.finditer(r'(?:[\w]+\s*\.\s*)*R\s*\.\s*layout\s*\.\s*(\w+)', code):
				lay, pos = m.group(1), m.start()
				before = code[max(0, pos - 300):pos]
				rc = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w]+(?:\([^()]*\))?\s*\.\s*)*inflate\s*\(\s*(?:[^,()]+,\s*)?$', before)
				if rc and self.owner_ci(fm, pos):
					self.root_types[lay] = self.resolve_type(fm, rc.group(1), self.owner_ci(fm, pos))
				ci = self.classes.get(self._fqn_of(fm, fm.owner(pos))) if fm.owner(pos) else None
				if ci is None:
					continue
				meth = fm.method(pos)
				mname = meth.name if meth else ''
				anon = None
				for b in fm.enclosing(pos):
					if b.kind == 'class':
						break
					if b.kind == 'anon':
						anon = b
						break
				if re.search(r'\bbaseSetContentView\s*\(\s*$', before):
					ci.content.append((lay, 'shell'))
					self.layout_kind.setdefault(lay, 'screen')
				elif re.search(r'(?<![\w.])(?:this\s*\.\s*)?setContentView\s*\(\s*$', before) and anon is None:
					ci.content.append((lay, 'content'))
					self.layout_kind.setdefault(lay, 'screen' if not self.is_a_dialog(ci) else 'row')
				elif re.search(r'\b(\w+)\s*\.\s*setContentView\s*\(\s*$', before) or (
						anon is not None and re.search(r'setContentView\s*\(\s*$', before)):
					v = re.search(r'\b(\w+)\s*\.\s*setContentView\s*\(\s*$', before)
					ci.inflates.append((lay, pos, v.group(1) if v else None))
					self.layout_kind.setdefault(lay, 'row')
				elif re.search(r'\breturn\s+(?:[\w]+\s*\.\s*)*$', before) and not self.is_adapter(ci):
					ci.content.append((lay, 'content'))
					self.layout_kind.setdefault(lay, 'screen')
				elif re.search(r'\baddItemType\s*\(\s*[^,;()]+,\s*$', before) or (
						re.search(r'\b(super|this)\s*\(\s*(?:[^;(),]+,\s*)?$', before) and self.is_adapter(ci)) or (
						re.search(r'\breturn\s+(?:[\w]+\s*\.\s*)*$', before) and self.is_adapter(ci)):
					key = None
					km = re.search(r'\baddItemType\s*\(\s*([^,;()]+),\s*$', before)
					if km:
						key = km.group(1).strip().split('.')[-1]
					ci.items.append((lay, key))
					self.layout_kind.setdefault(lay, 'row')
				elif re.search(r'\bsuper\s*\(\s*(?:[^;(),]+,\s*)?$', before):
					ci.content.append((lay, 'content'))
					self.layout_kind.setdefault(lay, 'row')
				elif re.search(r'\binflate\s*\(\s*(?:[^;(),]+,\s*)?$', before):
					after = code[m.end():m.end() + 80]
					var = None
					am = re.search(r'(?:\b(\w+)\s*=|\breturn)\s*(?:\(\s*[\w.]+\s*\)\s*)?[^=;{}]*$', before)
					if am:
						var = am.group(1) or '<return>'
					root_this = re.match(r'\s*,\s*this\b', after)
					if root_this and not self.is_adapter(ci):
						ci.content.append((lay, 'content'))
						self.layout_kind.setdefault(lay, 'row')
					elif mname == 'onCreateView' and not self.is_adapter(ci):
						ci.content.append((lay, 'content'))
						self.layout_kind.setdefault(lay, 'screen')
						ci.inflates.append((lay, pos, var))
					else:
						ci.inflates.append((lay, pos, var))
						self.layout_kind.setdefault(lay, 'row')
				else:
					nm = re.search(r'\bnew\s+([\w.]+)\s*(?:<[^;{}]*?>)?\s*\(([^;{}]*)$', before)
					if nm:  # new X(.., R.layout.y, ..): an adapter's rows (or an anonymous class made here)
						target = self.resolve_type(fm, nm.group(1), ci)
						self.item_layouts_new.setdefault(target, []).append(lay)
						self.layout_kind.setdefault(lay, 'row')
						ci.inflates.append((lay, pos, '<new>'))
					else:
						ci.inflates.append((lay, pos, None))
						self.layout_kind.setdefault(lay, 'row')

	def is_a_dialog(self, ci):
		for a in self.ancestry(ci.fqn):
			s = a.split('.')[-1]
			if 'Dialog' in s or 'PopupWindow' in s:
				return True
		return False

	# ------------------------------------------------------------ id uses

	def id_name(self, m_name, m_num):
		if m_name:
			return m_name
		n = int(m_num)
		return self.numeric.get(n)

	def scan_uses(self):
		"""(layout list, id, type, weight, settext) records."""
		self.placements = []  # (class or None, layouts or None, id, type, strength, sets_text)
		self.text_ids = set()  # ids whose text the code sets
		self.fields = []  # (class, id, field or variable name)
		for fm in self.files:
			if fm.src.name.endswith('_ViewBinding'):
				self.scan_binding(fm)
				continue
			if fm.src.name == 'R':
				continue
			self.scan_annotations(fm)
			self.scan_find(fm)
			self.scan_holder(fm)
			self.scan_fragment_containers(fm)
		for ci, i, f in self.fields:
			if re.search(r'\b%s\s*\.\s*set(?:Text|Hint)\s*\(' % re.escape(f), ci.fm.code):
				self.text_ids.add(i)

	def owner_ci(self, fm, pos):
		b = fm.owner(pos)
		return self.classes.get(self._fqn_of(fm, b)) if b else None

	def field_type(self, ci, name):
		"""Declared type of a field or local in the class."""
		if ci is None:
			return None
		code = ci.fm.code[ci.block.start:ci.block.end]
		m = re.search(r'([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+(?:\w+\s*(?:=[^,;(){}]*)?,\s*)*%s\s*[;=,)]' % re.escape(name), code)
		if m:
			return self.resolve_type(ci.fm, m.group(1), ci)
		return None

	def scan_binding(self, fm):
		name = fm.src.name[:-len('_ViewBinding')]
		parts = name.split('$')
		fqn = (fm.src.package + '.' if fm.src.package else '') + '.'.join(parts)
		ci = self.classes.get(fqn)
		if ci is None:
			self.log.append('binding without its class: %s' % fm.src.rel)
			return
		code = fm.code
		cast_types = {}
		for m in re.finditer(r'(?:findRequiredViewAsType|findOptionalViewAsType|castView)\s*\(\s*\w+\s*,\s*%s\s*,[^;]*?,\s*([\w.]+)\.class\s*\)' % ID_REF, code):
			i = self.id_name(m.group(1), m.group(2))
			if i:
				cast_types.setdefault(i, []).append(self.resolve_type(fm, m.group(3), ci))
				fm_ = re.search(r'target\s*\.\s*(\w+)\s*=\s*$', code[max(0, m.start() - 120):m.start()])
				if fm_:
					self.fields.append((ci, i, fm_.group(1)))
		for m in re.finditer(r'(?:findRequiredView|findOptionalView)\s*\(\s*\w+\s*,\s*%s' % ID_REF, code):
			i = self.id_name(m.group(1), m.group(2))
			if i and i not in cast_types:
				cast_types[i] = [None]
		for i, types in cast_types.items():
			for t in types:
				self.add_use(ci, None, i, t, 3)

	def add_use(self, ci, layouts, i, t, strength, field=None, guess=False, parent=None):
		self.placements.append((ci, layouts, i, t, strength, guess, parent))
		if field:
			self.fields.append((ci, i, field))

	def scan_annotations(self, fm):
		code = fm.code
		for m in ANNOT.finditer(code):
			ci = self.owner_ci(fm, m.start())
			if ci is None:
				continue
			kind, args = m.group(1), m.group(2)
			ids = [self.id_name(a, b) for a, b in re.findall(ID_REF, args)]
			if kind in ('BindView', 'BindViews'):
				fm2 = re.match(r'\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:public|private|protected|final|static)\s+)*([\w.]+)(?:\s*<\s*([\w.]+)\s*>)?(?:\s*\[\s*\])?\s+(\w+)', code[m.end():])
				t = None
				if fm2:
					t = fm2.group(2) if kind == 'BindViews' and fm2.group(2) else fm2.group(1)
					t = self.resolve_type(fm, t, ci)
				for i in ids:
					if i:
						self.add_use(ci, None, i, t, 2, fm2.group(3) if fm2 else None)
			else:
				for i in ids:
					if i:
						self.add_use(ci, None, i, ANNOT_TYPES.get(kind), 1)

	def receiver_layouts(self, fm, ci, recv, pos, holder=False):
		"""Layouts a receiver variable was inflated from; None for the class window."""
		recv = recv.strip()
		if recv in ('', 'this', 'getActivity()', 'getWindow()', 'getDecorView()', 'getView()', 'activity',
				'mActivity', 'getContext()', 'mContext', 'context', 'getOwnerActivity()', 'super'):
			return None
		if recv.endswith('.getWindow()') or recv.endswith('.getDecorView()') or recv.endswith('Activity()'):
			return None
		var = recv.split('.')[-1].replace('()', '')
		# assignments of the variable from a layout
		cands = []
		for am in re.finditer(r'\b%s\s*=\s*(?:\([\w.]+\)\s*)?[^;=]*?R\s*\.\s*layout\s*\.\s*(\w+)' % re.escape(var), fm.code):
			cands.append((am.start(), am.group(1)))
		for am in re.finditer(r'\b%s\s*\.\s*setContentView\s*\(\s*(?:[\w.]+\.)?R\s*\.\s*layout\s*\.\s*(\w+)' % re.escape(var), fm.code):
			cands.append((am.start(), am.group(1)))
		if not cands:
			pm = None
			for am in re.finditer(r'\b%s\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?(?:[\w]+(?:\s*\(\s*\))?\s*\.\s*)*(?:findViewById|getView|getViewByPosition\s*\(\s*[^,;()]+,)\s*\(?\s*%s\s*\)' % (re.escape(var), ID_REF), fm.code):
				if am.start() < pos or pm is None:
					pm = am
			if pm:
				return ('id', self.id_name(pm.group(1), pm.group(2)))
		if cands:
			meth = fm.method(pos)
			same = [c for c in cands if meth and meth.start < c[0] < pos]
			if same:
				return [same[-1][1]]
			before = [c for c in cands if c[0] < pos]
			if before:
				return [before[-1][1]]
			return [cands[0][1]]
		return 'unknown'

	def scan_find(self, fm):
		code = fm.code
		for m in re.finditer(r'((?:[\w]+(?:\s*\(\s*\))?\s*\.\s*)*)findViewById\s*\(\s*(?:%s|(\w+)\s*\[[^\]]*\])\s*\)' % ID_REF, code):
			if m.group(4):  # findViewById(IDS[i]) over an int[] of ids
				am = re.search(r'\b%s\s*=\s*(?:new\s+int\s*\[\s*\]\s*)?\{([^}]*)\}' % re.escape(m.group(4)), code)
				ids = [self.id_name(a, b) for a, b in re.findall(ID_REF, am.group(1))] if am else []
			else:
				ids = [self.id_name(m.group(2), m.group(3))]
			for i in ids:
				if i:
					self.find_use(fm, m, i)

	def find_use(self, fm, m, i):
		code = fm.code
		pos = m.start()
		ci = self.owner_ci(fm, pos)
		if ci is None:
			return
		recv = re.sub(r'\s', '', m.group(1))[:-1] if m.group(1) else ''
		before = code[max(0, pos - 200):pos]
		after = code[m.end():m.end() + 40]
		chained_after = re.match(r'\s*(\))?\s*\.\s*(?:findViewById|getView)\s*\(', after)
		chain = re.search(r'(?:findViewById|getView)\s*\(\s*%s\s*\)\s*\)?\s*\.\s*$' % ID_REF, before)
		t = None
		cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', before)
		if chained_after:
			if cm and chained_after.group(1):
				t = cm.group(1)
		elif cm:
			t = cm.group(1)
		else:
			am = re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+\w+\s*=\s*$', before)
			if am:
				t = am.group(1)
			else:
				fm_ = re.search(r'\b(\w+)\s*=\s*$', before)
				if fm_:
					t = self.field_type(ci, fm_.group(1))
					t = t.split('.')[-1] if t else None
		if t:
			t = self.resolve_type(fm, t, ci)
		after = code[m.end():m.end() + 40]
		if re.match(r'\s*\)\s*\.\s*set(?:Text|Hint)\b', after) or re.match(r'\s*\.\s*set(?:Text|Hint)\b', after):
			self.text_ids.add(i)
			t = t or 'android.widget.TextView'
		var = None if chained_after else re.search(r'\b(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?$', before)
		if chain:
			p = self.id_name(chain.group(1), chain.group(2))
			self.add_use(ci, [], i, t, 2 if t else 0, var.group(1) if var else None, False, ('id', p))
			return
		lays = self.receiver_layouts(fm, ci, recv, pos)
		parent = None
		if isinstance(lays, tuple):
			parent, lays = lays, []
		guess = lays == 'unknown'
		if guess and self.inherited_root(ci, recv.split('.')[-1]):
			lays, guess = None, False  # the root view a superclass inflated: the class window
		if guess:
			lays = self.nearby_layouts(fm, ci, pos, recv)
			parent = ('var', recv.split('.')[-1])
		self.add_use(ci, lays, i, t, 2 if t else 0, var.group(1) if var else None, guess, parent)

	def inherited_root(self, ci, var):
		"""A View field of a superclass that the superclass assigns from an inflate (its content root)."""
		if re.search(r'\b%s\s*=' % re.escape(var), ci.fm.code[ci.block.start:ci.block.end]) or \
				re.search(r'\b\w+\s+%s\s*[;=,)]' % re.escape(var), ci.fm.code[ci.block.start:ci.block.end]):
			return False
		c, seen = ci.parent, set()
		while isinstance(c, ClassInfo) and c.fqn not in seen:
			seen.add(c.fqn)
			code = c.fm.code[c.block.start:c.block.end]
			if re.search(r'\bView\s+%s\s*[;=]' % re.escape(var), code) and re.search(
					r'\b%s\s*=\s*[^;]*(?:inflate|getCreateView|onCreateView)\s*\(' % re.escape(var), code):
				return True
			c = c.parent
		return False

	def nearby_layouts(self, fm, ci, pos, recv):
		"""Layouts for a receiver of unknown origin: the row the enclosing adapter or method inflates."""
		meth = fm.method(pos)
		infl = [(p, l) for (l, p, v) in ci.inflates]
		if meth:
			inside = [(p, l) for (p, l) in infl if meth.start < p < meth.end and p < pos]
			if inside:
				return [inside[-1][1]]
		# the class's own row layouts (adapter / view holder)
		c = ci
		while c is not None:
			rows = [l for (l, p, v) in c.inflates] + [l for (l, k) in c.items]
			if c.fqn in self.item_layouts_new:
				rows += self.item_layouts_new[c.fqn]
			if rows:
				if recv in ('convertView', 'itemView', 'view', 'v', 'convertview', 'arg1', 'holder') or len(set(rows)) == 1:
					before = [(p, l) for (l, p, v) in c.inflates if p < pos]
					if before:
						return [before[-1][1]]
					return [rows[0]]
				before = [(p, l) for (l, p, v) in c.inflates if p < pos]
				if before:
					return [before[-1][1]]
				return [rows[0]]
			c = c.outer
		return None

	def adapter_layouts(self, fm, ci, pos):
		"""Item layouts for a BaseViewHolder call at pos."""
		for b in fm.enclosing(pos):
			if b.kind == 'anon' and b.args and re.search(r'R\s*\.\s*layout\s*\.\s*\w+', b.args):
				return re.findall(r'R\s*\.\s*layout\s*\.\s*(\w+)', b.args)
			if b.kind == 'class':
				break
		c = ci
		while c is not None:
			items = self.items_of(c)
			if items:
				if len(items) > 1:
					keyed = [(l, k) for (l, k) in self.items_with_keys(c) if k]
					if keyed:
						meth = fm.method(pos)
						start = meth.start if meth else 0
						cases = re.findall(r'\bcase\s+([\w.]+)\s*:', fm.code[start:pos])
						if cases:
							k = cases[-1].split('.')[-1]
							hit = [l for (l, kk) in keyed if kk == k]
							if hit:
								return hit
				return items
			c = c.outer
		return None

	def items_with_keys(self, c):
		out = []
		x = c
		seen = set()
		while isinstance(x, ClassInfo) and x.fqn not in seen:
			seen.add(x.fqn)
			out += x.items
			x = x.parent
		return out

	def items_of(self, c):
		out = []
		x = c
		seen = set()
		while isinstance(x, ClassInfo) and x.fqn not in seen:
			seen.add(x.fqn)
			out += [l for (l, k) in x.items]
			out += self.item_layouts_new.get(x.fqn, [])
			if out:
				break
			x = x.parent
		if not out:
			out = [l for (l, p, v) in c.inflates]
		res = []
		for l in out:
			if l not in res:
				res.append(l)
		return res

	def scan_holder(self, fm):
		code = fm.code
		for m in HOLDER_CALL.finditer(code):
			recv, meth, i = m.group(1), m.group(2), self.id_name(m.group(4), m.group(3) if m.group(3) and m.group(3).isdigit() else None)
			if not i:
				continue
			if recv in ('this', 'super'):
				continue
			pos = m.start()
			ci = self.owner_ci(fm, pos)
			if ci is None:
				continue
			# a BaseViewHolder call: its receiver is no inflated view
			if meth not in ('setText', 'getView', 'setVisible', 'setGone', 'addOnClickListener', 'setTextColor',
					'setImageResource', 'setImageBitmap', 'setImageDrawable', 'setChecked', 'setBackgroundRes',
					'setBackgroundColor', 'addOnLongClickListener', 'setOnClickListener', 'setTag', 'setProgress',
					'setAlpha', 'setRating', 'setMax', 'linkify', 'setTypeface', 'setNestView', 'setOnCheckedChangeListener',
					'setAdapter', 'setOnItemClickListener', 'setOnLongClickListener', 'setOnTouchListener', 'setInVisible',
					'setEnabled', 'setOnItemLongClickListener', 'setOnItemSelectedClickListener'):
				continue
			t = HOLDER_METHODS.get(meth)
			if meth == 'getView':
				before = code[max(0, pos - 200):pos]
				cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*$', before)
				am = re.search(r'\b([A-Z][\w.]*)(?:<[^;=()]*?>)?\s+\w+\s*=\s*$', before)
				fm_ = re.search(r'\b(\w+)\s*=\s*$', before)
				if cm:
					t = self.resolve_type(fm, cm.group(1), ci)
				elif am:
					t = self.resolve_type(fm, am.group(1), ci)
				elif fm_:
					t = self.field_type(ci, fm_.group(1))
			lays = self.adapter_layouts(fm, ci, pos)
			guess = False
			if lays is None:
				lays = self.receiver_layouts(fm, ci, recv, pos)
				if lays == 'unknown' or lays is None:
					lays = self.nearby_layouts(fm, ci, pos, recv)
					guess = True
			self.add_use(ci, lays if lays else [], i, t, 2 if t else 0, None, guess)
			if meth == 'setText':
				self.text_ids.add(i)

	def scan_fragment_containers(self, fm):
		code = fm.code
		for m in re.finditer(r'(?:\.\s*(?:add|replace)|\b(?:loadRootFragment|loadMultipleRootFragment|replaceFragment|replaceLoadRootFragment))\s*\(\s*%s\s*,' % ID_REF, code):
			i = self.id_name(m.group(1), m.group(2))
			ci = self.owner_ci(fm, m.start())
			if i and ci is not None:
				self.add_use(ci, None, i, 'android.widget.FrameLayout', 1)
		# a view in the rows of an adapter the class holds
		for m in re.finditer(r'\b(\w+)\s*\.\s*(?:getViewByPosition\s*\(\s*(?:\w+\s*,\s*)?[^,;()]+,|enableDragItem\s*\(\s*[^,;()]+,)\s*%s' % ID_REF, code):
			i = self.id_name(m.group(2), m.group(3))
			ci = self.owner_ci(fm, m.start())
			if not i or ci is None:
				continue
			at = self.field_type(ci, m.group(1))
			ac = self.classes.get(at) if at else None
			if ac is None and m.group(1) in ('this', 'adapter'):
				ac = ci
			lays = self.items_of(ac) if ac else []
			if lays:
				self.add_use(ci, lays, i, None, 0)

	# ------------------------------------------------------------ clicks

	def scan_clicks(self):
		"""Where the code takes a view's click: self.clicks id -> [(class, handler)], a handler being the
		span of code that handles it (file model, start, end) or None; and self.filled, the containers the
		code fills itself (addView, an inflate into it, a fragment container): id -> [class]."""
		self.clicks, self.filled = {}, {}
		self._field_ids = {}
		self._names_by_id = {}
		for ci, i, f in self.fields:
			self._field_ids.setdefault((ci.fqn, f), i)
			self._names_by_id.setdefault(i, []).append((ci.fqn, f))
		child_click = self._child_click = []  # onItemChildClick bodies: (file model, start, end)
		self._item_click = []  # onItemClick bodies that do something
		for fm in self.files:
			for m in re.finditer(r'\b(onItemChildClick|onSimpleItemChildClick|onItemClick|onSimpleItemClick)\s*\([^)]*\)\s*\{', fm.code):
				h = (fm, m.end() - 1, block_end(fm.code, m.end() - 1))
				if 'Child' in m.group(1):
					child_click.append(h)
				elif 'BaseQuickAdapter' in m.group(0) and ';' in re.sub(r'\bsuper\s*\.[^;]*;', '', fm.code[h[1]:h[2]]):
					self._item_click.append(h)
		self._row_clicks = set()  # (adapter, id) of the row views an adapter hands to its item-child listener

		users = {}  # adapter name -> the onItemChildClick bodies in files that name it

		def add(ci, i, h):
			if i and ci is not None:
				self.clicks.setdefault(i, []).append((ci, h))
		for fm in self.files:
			if fm.src.name == 'R':
				continue
			code = fm.code
			if fm.src.name.endswith('_ViewBinding'):
				ci = self.classes.get((fm.src.package + '.' if fm.src.package else '') + fm.src.name[:-len('_ViewBinding')].replace('$', '.'))
				regs = list(re.finditer(r'findRequiredView\s*\(\s*\w+\s*,\s*%s\s*,\s*"[^"]*\bmethod\s+\'(\w+)\'' % ID_REF, fm.src.text))
				for m in regs:
					i = self.id_name(m.group(1), m.group(2))
					span = self.method_span(ci, m.group(3))
					only = sum(1 for r in regs if r.group(3) == m.group(3)) == 1
					add(ci, i, self.narrow(span, i, ci) or (span if only else None))
				continue
			for m in ANNOT.finditer(code):
				if m.group(1) != 'OnClick':
					continue
				ci = self.owner_ci(fm, m.start())
				mm = re.match(r'\s*(?:@\w+\s*)*(?:(?:public|private|protected|final)\s+)*void\s+\w+\s*\([^)]*\)\s*\{', code[m.end():])
				span = (fm, m.end() + mm.end() - 1, block_end(code, m.end() + mm.end() - 1)) if mm else None
				ids = re.findall(ID_REF, m.group(2))
				for a, b in ids:
					i = self.id_name(a, b)
					add(ci, i, self.narrow(span, i, ci) or (span if len(ids) == 1 else None))
			for m in re.finditer(r'\b(\w+)\s*\.\s*addOnClickListener\s*\(\s*%s' % ID_REF, code):
				ci = self.owner_ci(fm, m.start())
				i = self.id_name(m.group(2), m.group(3))
				if ci is None or not i:
					continue
				if ci.name not in users:
					users[ci.name] = [h for h in child_click if ci.name in h[0].code and re.search(r'\b%s\b' % re.escape(ci.name), h[0].code)]
				mine = users[ci.name]
				self._row_clicks.add((ci.fqn, i))
				hs = [self.narrow(h, i, ci) for h in mine + [h for h in child_click if h not in mine]]
				add(ci, i, next((h for h in hs if h), None))
			for m in re.finditer(r'(?:(?:findViewById|getView)\s*\(\s*%s\s*\)\s*\)?\s*\.\s*setOnClickListener\s*\(|\b\w+\s*\.\s*setOnClickListener\s*\(\s*%s\s*,)' % (ID_REF, ID_REF), code):
				if not m.group(1) and not m.group(2):  # a holder's setOnClickListener(R.id.x, listener)
					ci = self.owner_ci(fm, m.start())
					i = self.id_name(m.group(3), m.group(4))
					add(ci, i, self.listener_span(fm, ci, m.end(), i))
					continue
				ci = self.owner_ci(fm, m.start())
				i = self.id_name(m.group(1), m.group(2))
				add(ci, i, self.listener_span(fm, ci, m.end(), i))
			for m in re.finditer(r'(?<![\w.)])(?:\w+\s*\.\s*)*(\w+)\s*\.\s*setOnClickListener\s*\(', code):
				ci = self.owner_ci(fm, m.start())
				i = self.field_of(ci, m.group(1), self._field_ids) if ci else None
				if i:
					add(ci, i, self.listener_span(fm, ci, m.end(), i, m.group(1)))
			# containers the code fills
			for m in re.finditer(r'(?<![\w.)])(?:\w+\s*\.\s*)*(\w+)\s*\.\s*(?:addView|removeAllViews)\s*\(|\binflate\s*\([^;]*?,\s*(\w+)\s*(?:\)|,\s*true\b)', code):
				ci = self.owner_ci(fm, m.start())
				i = self.field_of(ci, m.group(1) or m.group(2), self._field_ids) if ci else None
				if i:
					self.filled.setdefault(i, []).append(ci)
			for m in re.finditer(r'(?:findViewById|getView)\s*\(\s*%s\s*\)\s*\)?\s*\.\s*(?:addView|removeAllViews)\s*\(|'
					r'(?:\.\s*(?:add|replace)|\b(?:loadRootFragment|loadMultipleRootFragment|replaceFragment|replaceLoadRootFragment))\s*\(\s*%s\s*,' % (ID_REF, ID_REF), code):
				i = self.id_name(m.group(1), m.group(2)) if m.group(1) or m.group(2) else self.id_name(m.group(3), m.group(4))
				ci = self.owner_ci(fm, m.start())
				if i and ci is not None:
					self.filled.setdefault(i, []).append(ci)
			# a FragmentTabHost's fragment container: setup(context, manager, R.id.x)
			for m in re.finditer(r'\.\s*setup\s*\(\s*[^,;()]+,\s*[^,;()]+(?:\(\s*\))?\s*,\s*%s\s*\)' % ID_REF, code):
				i = self.id_name(m.group(1), m.group(2))
				ci = self.owner_ci(fm, m.start())
				if i and ci is not None:
					self.filled.setdefault(i, []).append(ci)

	def method_span(self, ci, name):
		"""(file model, start, end) of a method of the class or a superclass."""
		c, seen = ci, set()
		while isinstance(c, ClassInfo) and c.fqn not in seen:
			seen.add(c.fqn)
			code = c.fm.code
			for m in re.finditer(r'\b%s\s*\([^()]*\)\s*(?:throws[\w\s.,]*)?\{' % re.escape(name), code[c.block.start:c.block.end]):
				s = c.block.start + m.end() - 1
				if c.fm.owner(s + 1) is c.block:
					return (c.fm, s, block_end(code, s))
			c = c.parent
		return None

	def listener_span(self, fm, ci, pos, i, field=None):
		"""The code a setOnClickListener( argument at pos runs for the view."""
		code = fm.code
		rest = code[pos:pos + 400]
		m = re.match(r'\s*new\s+[\w.]+\s*\(\s*\)\s*\{', rest)
		if m:
			s = pos + m.end() - 1
			om = re.search(r'\bonClick\s*\([^)]*\)\s*\{', code[s:block_end(code, s)])
			if om:
				s2 = s + om.end() - 1
				return self.narrow((fm, s2, block_end(code, s2)), i, ci, field) or (fm, s2, block_end(code, s2))
			return None
		m = re.match(r'\s*(?:\(\s*(?:[\w.]+\s+)?\w*\s*\)|\w+)\s*->\s*(\{)?', rest)
		if m:
			s = pos + m.end() - (1 if m.group(1) else 0)
			if m.group(1):
				return (fm, s, block_end(code, s))
			e = code.find(';', s)
			return (fm, s, e if e > 0 else s)
		m = re.match(r'\s*(?:(\w+)\s*\.\s*)?this\s*\)', rest)
		if m:
			c = ci
			while c is not None and m.group(1) and c.name != m.group(1):
				c = c.outer
			return self.narrow(self.method_span(c or ci, 'onClick'), i, ci, field)
		m = re.match(r'\s*(\w+)\s*\)', rest)
		if m:
			dm = re.search(r'\b%s\s*=\s*new\s+[\w.]+\s*\(\s*\)\s*\{' % re.escape(m.group(1)), code)
			if dm:
				s = dm.end() - 1
				om = re.search(r'\bonClick\s*\([^)]*\)\s*\{', code[s:block_end(code, s)])
				if om:
					s2 = s + om.end() - 1
					return self.narrow((fm, s2, block_end(code, s2)), i, ci, field) or (fm, s2, block_end(code, s2))
		return None

	def narrow(self, span, i, ci, field=None):
		"""The part of a handler that runs for the view: its case, or the if on its id or field."""
		if not span or not i:
			return None
		fm, s, e = span
		code = fm.code
		nums = [str(n) for n, v in self.numeric.items() if v == i]
		names = [f for (c, f) in self._names_by_id.get(i, ()) if ci is None or c in self.kin(ci)] + ([field] if field else [])
		seg = code[s:e]
		if not any(x in seg for x in [i] + nums + names):
			return None
		idp = r'(?:(?:[\w]+\s*\.\s*)*R\s*\.\s*id\s*\.\s*%s\b%s)' % (re.escape(i), ''.join('|' + n for n in nums))
		m = re.search(r'\bcase\s+%s\s*:' % idp, code[s:e])
		if m:
			a = s + m.end()
			depth, j = 0, a
			while j < e:
				c = code[j]
				if c == '{':
					depth += 1
				elif c == '}':
					depth -= 1
					if depth < 0:
						break
				elif depth == 0 and re.match(r'\b(?:case\s|default\s*:|break\s*;)', code[j:j + 8]) and not re.match(r'\w', code[j - 1]):
					break
				j += 1
			return (fm, a, j)
		alts = [idp] + [r'(?:this\s*\.\s*)?%s\b(?!\s*\.)' % re.escape(n) for n in set(names)]
		m = re.search(r'\bif\s*\(([^;{]*?(?:==\s*(?:%s)|(?:%s)\s*==)[^;{]*?)\)\s*\{' % ('|'.join(alts), '|'.join(alts)), code[s:e])
		if m:
			a = s + m.end() - 1
			return (fm, a, block_end(code, a))
		return None

	def kin(self, ci):
		"""Classes whose views a class may reach: itself, its outer and super classes, its inner ones."""
		if ci.fqn not in self._kin:
			out, c, seen = set(), ci, set()
			while isinstance(c, ClassInfo) and c.fqn not in seen:
				seen.add(c.fqn)
				out.add(c.fqn)
				o = c.outer
				while o is not None:
					out.add(o.fqn)
					o = o.outer
				c = c.parent
			for c in self.classes.values():
				if c.outer is ci:
					out.add(c.fqn)
			self._kin[ci.fqn] = out
		return self._kin[ci.fqn]

	def clicked_here(self, lay, i):
		"""The code's clicks on id i that reach it in layout lay: [(class, handler)]."""
		return [(ci, h) for ci, h in self.clicks.get(i, []) if self.reaches(lay, i, ci)]

	def reaches(self, lay, i, ci):
		"""Whether class ci works on view i of layout lay (it or a class akin placed it there)."""
		by = self._placed_by.get(lay, {}).get(i, set())
		return any(b == ci.fqn or b in self.kin(ci) or (b in self.classes and ci.fqn in self.kin(self.classes[b])) for b in by)

	def inner_views(self, h, ci=None):
		"""Ids a click handler looks up inside the tapped view (its View parameter), and the views whose
		text or image it changes (they show the state the tap changes)."""
		if not h:
			return []
		fm, s, e = h
		meth = fm.method(s + 1)
		params = re.findall(r'\bView\s+(\w+)', meth.args or '') if meth else []
		out = []
		for m in re.finditer(r'\b(\w+)\s*\.\s*findViewById\s*\(\s*%s\s*\)' % ID_REF, fm.code[s:e]):
			if m.group(1) in params:
				out.append(self.id_name(m.group(2), m.group(3)))
		for m in re.finditer(r'(?<![\w.])(\w+)\s*\.\s*(?:setImageDrawable|setImageResource|setText)\s*\(', fm.code[s:e]):
			i = self.field_of(ci, m.group(1), self._field_ids) if ci else None
			if i:
				out.append(i)
		return out

	def click_label(self, lay, i):
		"""A word of what a tap on the view does, read from the code that handles it: a Chinese comment on
		the line that takes it, an action the handler names, the id's words, the title it hands on, the
		title of the screen it opens, a short Chinese string in it."""
		here = self.clicked_here(lay, i)
		found = []
		for ci, h in here:
			if h:
				found += self.handler_words(h, i)
		import resdata
		if resdata.view_label(i) not in ('', '操作'):
			found.append((2, resdata.view_label(i)))
		zh = []  # else the id's words that have a label
		for w in words_of(i):
			w = resdata.WORDS.get(w) or CLICK_WORDS.get(w)
			if w and w not in zh:
				zh.append(w)
		if zh and zh != ['操作']:
			found.append((7, ''.join(zh)))
		found.sort(key=lambda x: x[0])
		if found and found[0][0] == 6 and zh and not ''.join(zh).startswith(ACTION_WORDS):
			return found[0][1] + ''.join(zh)  # the verb the code names, of what the id names
		return found[0][1] if found else ''

	def handler_words(self, h, i):
		"""(priority, word) candidates from a handler span."""
		fm, s, e = h
		text = fm.src.text
		out = []
		lines = fm.src.raw.split('\n')
		n = text.count('\n', 0, s)
		nxt = next((l for l in lines[n + 1:n + 4] if l.strip()), '')
		for line in (lines[n], lines[n - 1] if re.search(r'\bcase\b', lines[n]) else '', nxt):
			cm = re.search(r'^\s*//+\s*([^/]*?)\s*$', line) if line is not lines[n] else re.search(r'//+\s*([^/]*?)\s*$', line)
			if cm and re.fullmatch(r'[\u4e00-\u9fffA-Z]{2,8}', cm.group(1)) and re.search(r'[\u4e00-\u9fff]{2}', cm.group(1)) and '点击' not in cm.group(1):
				out.append((0, cm.group(1)))
				break
		lits = []
		for m in re.finditer(r'"((?:\\.|[^"\\\n])*)"', text[s:e]):
			a, b = s + m.start(), s + m.end()
			if re.match(r'\s*\.\s*equals', text[b:b + 20]) or re.search(r'(?:(?:equals|Log\.\w|put\w*|get\w*Extra|set(?:Positive|Negative|Neutral)Button|setTitle)\s*\(|\bcase)\s*$', text[max(0, a - 30):a]):
				continue
			lits.append(m.group(1))
		for lit in lits:
			am = re.match(r'(?:[\u4e00-\u9fff]*?(?:是否|确定|确认)要?)?((?:%s)[\u4e00-\u9fff]{0,4})' % '|'.join(ACTION_WORDS), lit)
			if am:
				out.append((1, re.sub(r'(?<=..)[了成失中吗的一].*$', '', am.group(1))))
				break
		tm = re.search(r'putExtra\s*\(\s*"\w*(?:title|Title|Name|name)\w*"\s*,\s*"([\u4e00-\u9fff]{2,10})"\s*\)', text[s:e])
		if tm:
			out.append((3, tm.group(1)))
		for cm in re.finditer(r'\b([A-Z]\w*)\s*\.\s*class\b', fm.code[s:e]):  # the title of the screen it opens
			t = self.screen_title(cm.group(1), i)
			if t:
				out.append((4, t))
				break
		for lit in lits:
			if re.fullmatch(r'[\u4e00-\u9fff]{2,8}', lit):
				out.append((5, lit))
				break
		verbs = []  # a verb the code names (one that adds and removes picks)
		for cm in re.finditer(r'(?<![\w.])(?:\w+\s*\.\s*)?([a-z]\w*)\s*\(', fm.code[s:e]):
			w = re.split(r'(?<=[a-z])(?=[A-Z])', cm.group(1))
			verb = next((CODE_VERBS[x.lower()] for x in w if x.lower() in CODE_VERBS), None)
			if verb and cm.group(1) not in ('setOnClickListener', 'startActivity', 'startActivityForResult'):
				verbs.append(verb)
		if verbs:
			out.append((6, '选择' if {'添加', '删除'} <= set(verbs) else verbs[0]))
		import resdata
		am = re.search(r'R\s*\.\s*array\s*\.\s*(\w+)', fm.code[s:e])
		if am and resdata.view_label(am.group(1)):
			out.append((4.5, resdata.view_label(am.group(1))))
		return out

	def screen_title(self, name, i):
		"""The Chinese title a screen class sets itself (of several, one with a word of the id's)."""
		import resdata
		zh = [w for w in (resdata.WORDS.get(w) or CLICK_WORDS.get(w) for w in words_of(i)) if w]
		for c in self.by_simple.get(name, []):
			titles = list(OrderedDict.fromkeys(re.findall(r'(?<![\w.])(?:setToolbarTitle|setTitle|setCenterTitle|initTitle)'
				r'\s*\(\s*"((?=[A-Za-z]{0,3}[\u4e00-\u9fff])[\u4e00-\u9fffA-Za-z]{2,12})"\s*\)', c.fm.src.text[c.block.start:c.block.end])))
			named = [t for t in titles if any(w in t for w in zh if w.startswith(ACTION_WORDS))]
			if len(titles) in (1, 2) or named:  # a screen of one title, or of two (its first)
				return (named or titles)[0]
		return None

	def owns_row(self, lay, i):
		"""Whether a row's clicked container may hold the whole row: no screen that lists these rows
		takes a tap on the row itself (onItemClick) while it leaves this container's tap unhandled."""
		for ci, h in self.clicked_here(lay, i):
			if (ci.fqn, i) not in self._row_clicks:
				continue
			for fm in {x[0] for x in self._item_click if x[0] is not ci.fm and re.search(r'\b%s\b' % re.escape(ci.name), x[0].code)}:
				# the screen's item-child listener takes this view (by its id, or any child alike)
				if not any(re.search(r'R\s*\.\s*id\s*\.\s*%s\b' % re.escape(i), x[0].code[x[1]:x[2]]) or not re.search(r'R\s*\.\s*id\s*\.', x[0].code[x[1]:x[2]])
						for x in self._child_click if x[0] is fm):
					return False
		return True

	def list_rows(self):
		"""Layouts an adapter makes its rows or tiles of."""
		if getattr(self, '_rows', None) is None:
			self._rows = set()
			for ci in self.classes.values():
				if self.is_adapter(ci) or ci.name.endswith('Holder'):
					self._rows.update(l for (l, k) in ci.items)
					self._rows.update(l for (l, p, v) in ci.inflates)
			for fqn, lays in self.item_layouts_new.items():
				c = self.classes.get(fqn)
				if (c is not None and self.is_adapter(c)) or fqn.split('.')[-1].endswith('Adapter'):
					self._rows.update(lays)
		return self._rows

	def holds_own(self, lay, x):
		"""A container the code clicks in the layout and does not fill: it holds what it shows."""
		i, t, k, p = x
		return bool(i) and can_hold(self, t, k) and re.search(r'(Layout|CardView|ViewGroup)$', self.tag(t, k)) \
			and not any(self.reaches(lay, i, c) for c in self.filled.get(i, [])) and bool(self.clicked_here(lay, i))

	def only_bound(self, lay, i):
		"""The classes that work on view i of layout lay bind it to fields (@BindView) and do nothing with them but
		anchor a popup at them or hide them."""
		names = [(self.classes[fqn], f) for fqn, f in self._names_by_id.get(i, [])
			if fqn in self.classes and self.reaches(lay, i, self.classes[fqn])]
		if not names:
			return False
		for fm in self.files:
			if fm.src.name == 'R' or fm.src.name.endswith('_ViewBinding'):
				continue
			for m in re.finditer(r'(?<!@BindView\()R\.id\.%s\b' % re.escape(i), re.sub(r'@BindView\s*\(\s*(?:\w+\.)*R\.id\.', lambda x: '@BindView(R.id.'.rjust(len(x.group(0))), fm.code)):
				ci = self.owner_ci(fm, m.start())
				if ci is None or self.reaches(lay, i, ci):
					return False
		for ci, f in names:
			for c in self.classes.values():
				if ci.fqn in self.ancestry(c.fqn) and re.search(r'(?<![.\w])%s\b(?!\s*;|\s*\.\s*setVisibility\s*\(\s*(?:View\s*\.\s*)?GONE\s*\))(?<!showPopupWindow\(%s)' % (f, f),
						c.fm.code[c.block.start:c.block.end]):
					return False
		return True

	# ------------------------------------------------------------ sections the code shows and hides

	def is_section(self, lay, x):
		"""A container the code shows or hides (here or where its id stands in another layout), does not
		fill in the layout and holds no tap's word in."""
		i, t, k, p = x
		tg = self.tag(t, k)
		return bool(i) and can_hold(self, t, k) and bool(re.search(r'(Layout|CardView|ViewGroup)$', tg)) \
			and not re.search(r'Refresh|TabLayout', tg) and not any(self.reaches(lay, i, c) for c in self.filled.get(i, [])) \
			and bool(self.toggles.get(i)) \
			and not (self.holds_own(lay, x) and self.click_label(lay, i))

	def scan_toggles(self):
		"""Where the code shows or hides a view: self.toggles id -> [(class, file model, pos, shown)], shown
		being True (VISIBLE, setGone/setVisible(.., true)), False (GONE, INVISIBLE, .., false) or None."""
		self.toggles = {}

		def add(ci, i, fm, pos, shown):
			if i and ci is not None:
				self.toggles.setdefault(i, []).append((ci, fm, pos, shown))

		def state(arg):
			if '?' in arg or not re.search(r'\b(VISIBLE|GONE|INVISIBLE|true|false)\b', arg):
				return None
			shown = bool(re.search(r'\b(VISIBLE|true)\b', arg))
			return None if shown and re.search(r'\b(GONE|INVISIBLE|false)\b', arg) else shown
		for fm in self.files:
			if fm.src.name == 'R' or fm.src.name.endswith('_ViewBinding'):
				continue
			code = fm.code
			for m in re.finditer(r'(?<![\w)])(?:\w+\s*\.\s*)*(\w+)\s*\.\s*setVisibility\s*\(', code):
				ci = self.owner_ci(fm, m.start())
				i = self.view_named(ci, m.group(1)) if ci else None
				add(ci, i, fm, m.start(), state(code[m.end():block_end_paren(code, m.end() - 1)]))
			for m in re.finditer(r'(?:findViewById|getView)\s*\(\s*%s\s*\)\s*\)?\s*\.\s*setVisibility\s*\(' % ID_REF, code):
				add(self.owner_ci(fm, m.start()), self.id_name(m.group(1), m.group(2)), fm, m.start(),
					state(code[m.end():block_end_paren(code, m.end() - 1)]))
			for m in re.finditer(r'\.\s*(?:setGone|setVisible)\s*\(\s*%s\s*,' % ID_REF, code):
				add(self.owner_ci(fm, m.start()), self.id_name(m.group(1), m.group(2)), fm, m.start(),
					state(code[m.end():block_end_paren(code, code.index('(', m.start()))]))

	def view_named(self, ci, name):
		"""Id of the view a field or variable names in the class, its kin or a holder it reaches."""
		i = self.field_of(ci, name, self._field_ids)
		if i:
			return i
		ids = {v for (c, f), v in self._field_ids.items() if f == name and c in self.kin(ci)}
		return ids.pop() if len(ids) == 1 else None

	def show_spans(self, lay, i):
		"""The code that runs in the state in which the code shows container i of layout lay: the branch
		(an if's or else's block, a case) around each call that shows it. [(file model, start, end)]"""
		out = []
		for ci, fm, pos, shown in self.toggles.get(i, []):
			if not shown or not self.reaches(lay, i, ci):
				continue
			code = fm.code
			head = re.search(r'(?:^|[;{}])([^;{}]*)$', code[max(0, pos - 300):pos]).group(1)
			if re.search(r'\b(?:if|else|case\b[^:]*:|default\s*:)', head):
				continue  # a branch of one statement: no other view
			b = next(iter(fm.enclosing(pos)), None)
			if b is None:
				continue
			if re.search(r'\bswitch\s*\(', b.header):
				cs = [m for m in re.finditer(r'\b(?:case\b[^:]*|default\s*):', code[b.start:pos])]
				if cs:
					a = b.start + cs[-1].end()
					nx = re.search(r'\b(?:case\b[^:]*|default\s*):', code[pos:b.end])
					out.append((fm, a, pos + nx.start() if nx else b.end))
				continue
			if re.search(r'(?:\bif\s*\(.*\)|\belse)\s*$', b.header, re.S):
				out.append((fm, b.start, b.end))
		return out

	def view_uses(self, lay, v):
		"""Where the classes that placed view v in layout lay set or handle it: [(file model, pos, registering)],
		registering being a click or lookup that tells no state (a listener set, an @OnClick, a bare lookup)."""
		out = []
		for fqn in self._placed_by.get(lay, {}).get(v, ()):
			ci = self.classes.get(fqn)
			if ci is None:
				continue
			fm, s, e = ci.fm, ci.block.start, ci.block.end
			code = fm.code
			names = {f for (c, f) in self._names_by_id.get(v, ()) if c in self.kin(ci)}
			for n in names:
				for m in re.finditer(r'(?<![\w.])(?:this\s*\.\s*)?%s\s*\.\s*(\w+)\s*\(' % re.escape(n), code[s:e]):
					out.append((fm, s + m.start(), m.group(1) in ('setOnClickListener', 'setOnLongClickListener')))
			for m in re.finditer(r'(?:[\w]+\s*\.\s*)*R\s*\.\s*id\s*\.\s*%s\b' % re.escape(v), code[s:e]):
				a = s + m.start()
				before = code[max(0, a - 600):a]
				if re.search(r'@\w+\s*\(\s*\{?[^()]*$', before):
					continue  # an annotation names it
				lookup = re.search(r'(?:findViewById|getView|findRequiredView\w*)\s*\(\s*$', before) and re.match(r'\s*\)+\s*;', code[s + m.end():])
				click = re.search(r'(?:addOnClickListener|addOnLongClickListener)\s*\(\s*$', before)
				out.append((fm, a, bool(lookup or click)))
		return out

	# ------------------------------------------------------------ windows

	def window(self, ci, seen=None):
		"""(own layouts, all window layouts) of a class."""
		if ci.window_cache is not None:
			return ci.window_cache
		seen = seen or set()
		seen.add(ci.fqn)
		own = []
		for l, k in ci.content:
			if l not in own:
				own.append(l)
		parent = ci.parent if isinstance(ci.parent, ClassInfo) and ci.parent.fqn not in seen else None
		allw = list(own)
		if parent is not None:
			pown, pall = self.window(parent, seen)
			if not own or any(k == 'shell' for l, k in ci.content):
				allw += [l for l in pall if l not in allw]
				if not own:
					own = list(pown)
		ci.window_cache = (own, allw)
		return ci.window_cache

	def row_window(self, ci):
		"""Layouts of a class with no window of its own: the rows its outer adapter inflates."""
		c = ci.outer
		while c is not None:
			rows = [l for (l, p, v) in c.inflates if v not in ('<return>',)] or [l for (l, p, v) in c.inflates]
			rows = rows or self.items_of(c)
			# prefer the layout inflated next to "new Inner("
			near = None
			for m in re.finditer(r'\bnew\s+%s\s*\(' % re.escape(ci.name), c.fm.code):
				cands = [(p, l) for (l, p, v) in c.inflates if c.block.start < p <= m.start()]
				meth = c.fm.method(m.start())
				if meth:
					inm = [(p, l) for (p, l) in cands if p > meth.start]
					if inm:
						near = inm[-1][1]
						break
				if cands and near is None:
					near = cands[-1][1]
			if near:
				return [near]
			if rows:
				return rows[:1] if len(set(rows)) == 1 else rows
			own, allw = self.window(c)
			if own:
				return own
			c = c.outer
		return []

	def subclasses(self, ci):
		return [c for c in self.classes.values() if c.parent is ci]

	# ------------------------------------------------------------ result

	def layout_views(self):
		"""layout -> [(id, class or None, parent id or None)]"""
		if self._layouts is not None:
			return self._layouts
		self.build()
		self.scan_layout_refs()
		self.scan_uses()
		placed = {}  # layout -> OrderedDict id -> {'types': [(type, strength)], 'parent': id, 'by': set}
		field_ids = {}
		for ci, i, f in self.fields:
			field_ids[(ci.fqn, f)] = i

		def put(lay, i, t, s, ci, parent=None):
			d = placed.setdefault(lay, OrderedDict())
			e = d.setdefault(i, {'types': [], 'parent': None, 'by': set()})
			e['types'].append((t, s))
			if parent and not e['parent'] and parent != i:
				e['parent'] = parent
			e['by'].add(ci.fqn)

		uses_by_class = {}
		direct, guesses, nested = [], [], []
		for (ci, lays, i, t, s, g, parent) in self.placements:
			if parent and parent[0] == 'var':
				f = self.field_of(ci, parent[1], field_ids)
				parent = ('id', f) if f else None
			if parent:
				nested.append((ci, lays, i, t, s, parent[1]))
			elif lays is None:
				uses_by_class.setdefault(ci.fqn, []).append((i, t, s))
			elif g:
				guesses.append((ci, lays, i, t, s))
			else:
				direct.append((ci, lays, i, t, s))
		for (ci, lays, i, t, s) in direct:
			if not lays:
				self.log.append('no layout for %s in %s' % (i, ci.fqn))
				continue
			for l in lays:
				put(l, i, t, s, ci)

		def inherited_uses(ci):
			out, seen, c = [], set(), ci
			while isinstance(c, ClassInfo) and c.fqn not in seen:
				seen.add(c.fqn)
				out += uses_by_class.get(c.fqn, [])
				c = c.parent
			return out

		# classes in order: bases before subclasses
		def depth(c):
			d, seen = 0, set()
			while isinstance(c, ClassInfo) and c.fqn not in seen:
				seen.add(c.fqn)
				c = c.parent
				d += 1
			return d
		order = sorted(self.classes.values(), key=lambda c: (depth(c), c.fqn))
		for ci in order:
			uses = inherited_uses(ci)
			if not uses:
				continue
			own, allw = self.window(ci)
			if not own:
				if uses_by_class.get(ci.fqn) and not self.subclasses(ci):
					rows = self.row_window(ci)
					if rows:
						own, allw = rows, rows
				if not own:
					if uses_by_class.get(ci.fqn) and not self.subclasses(ci):
						self.log.append('no window for %s (%d ids)' % (ci.fqn, len(uses_by_class[ci.fqn])))
					continue
			for (i, t, s) in uses:
				hit = [l for l in allw if i in placed.get(l, {})]
				for l in (hit or own):
					put(l, i, t, s, ci)
		# views looked up inside another view: in the layouts where the code's class placed that one
		kin = self.kin
		for _ in range(4):
			rest = []
			for (ci, lays, i, t, s, p) in nested:
				where = [l for l, d in placed.items() if p in d and d[p]['by'] & kin(ci)]
				if where:
					for l in where:
						put(l, i, t, s, ci, p)
				else:
					rest.append((ci, lays, i, t, s, p))
			if len(rest) == len(nested):
				break
			nested = rest
		for (ci, lays, i, t, s, p) in nested:
			guesses.append((ci, lays, i, t, s))
		# lookups on a view of unknown origin: only where the id is nowhere else
		placed_ids = set()
		for d in placed.values():
			placed_ids.update(d)
		for (ci, lays, i, t, s) in guesses:
			if i in placed_ids and not any(i in placed.get(l, {}) for l in (lays or [])):
				continue
			if not lays:
				self.log.append('no layout for %s in %s' % (i, ci.fqn))
				continue
			for l in lays:
				put(l, i, t, s, ci)
		self._placed_by = {lay: {i: e['by'] for i, e in d.items()} for lay, d in placed.items()}
		self.scan_clicks()
		self.scan_toggles()
		result = {}
		for lay, d in placed.items():
			views = []
			for i, e in d.items():
				views.append((i, self.choose_type(lay, i, e['types']), e['parent']))
			result[lay] = views
		# one window may hold several layouts with the same id (a screen and the rows or panels it
		# inflates into itself), and a lookup finds the first: where one of them is a subclass of the
		# others, they all take that subclass
		index = {lay: {i: n for n, (i, ty, p) in enumerate(views)} for lay, views in result.items()}
		for ci in self.classes.values():
			own, allw = self.window(ci)
			if not allw:
				continue
			lays = set(allw)
			for c in [ci] + [x for x in self.classes.values() if x.outer is ci]:
				lays.update(l for (l, p, v) in c.inflates)
			lays = [l for l in lays if l in result]
			seen = {}
			for l in lays:
				for i, n in index[l].items():
					seen.setdefault(i, []).append((l, n))
			for i, where in seen.items():
				if len(where) < 2:
					continue
				types = {result[l][n][1] for (l, n) in where if result[l][n][1]}
				if len(types) < 2:
					continue
				best = max(types, key=lambda u: len(self.ancestry(u)))
				if all(u == best or self.is_a(best, u) or self.unknown_is_a(best, u) for u in types):
					for (l, n) in where:
						x = result[l][n]
						if x[1]:
							result[l][n] = (x[0], best, x[2])
		self._layouts = result
		return result

	def field_of(self, ci, name, field_ids):
		"""Id of the view a field or variable of the class (or its outer and super classes) holds."""
		c, seen = ci, set()
		while isinstance(c, ClassInfo) and c.fqn not in seen:
			seen.add(c.fqn)
			for x in [c] + ([c.outer] if c.outer else []):
				if (x.fqn, name) in field_ids:
					return field_ids[(x.fqn, name)]
			c = c.parent
		return None

	def choose_type(self, lay, i, ts):
		cands = [(t, s) for (t, s) in ts if t]
		if not cands:
			return None
		best = None
		for t, s in sorted(cands, key=lambda x: -x[1]):
			if best is None:
				best = t
			elif t != best:
				if self.is_a(t, best) or self.unknown_is_a(t, best):
					best = t
				elif not self.is_a(best, t) and not self.unknown_is_a(best, t):
					self.log.append('type clash in %s for %s: %s / %s' % (lay, i, best, t))
		return best

	def resolve_root(self, tag):
		if '.' in tag:
			return tag
		for p in SIMPLE_PKGS:
			if p + tag in KNOWN:
				return p + tag
		return None

	def full_height(self, t):
		"""A list that measures itself at the height of all its rows (its onMeasure asks for Integer.MAX_VALUE >> 2):
		made to sit in a scroll view."""
		for a in self.ancestry(t) if t else []:
			c = self.classes.get(a)
			if c and re.search(r'onMeasure[\s\S]{0,400}MAX_VALUE\s*>>\s*2', c.fm.code[c.block.start:c.block.end]):
				return True
		return False

	def is_list(self, t):
		"""A list of rows or tiles (a RecyclerView, ListView or GridView, or the app's own): not a pager, web view or frame."""
		anc = self.ancestry(t) if t else []
		return 'android.support.v7.widget.RecyclerView' in anc or 'android.widget.AbsListView' in anc or \
			bool(re.search(r'(RecyclerView|ListView|GridView)$', (t or '').split('.')[-1]))

	def unknown_is_a(self, t, base):
		"""A class the tree does not hold (yet) is taken for a subclass of a framework class of its kind."""
		if t in self.classes or t in KNOWN or base not in KNOWN or len(self.ancestry(t)) > 1:
			return False
		return self.kind(t, 'x') == self.kind(base, 'x')

	# ------------------------------------------------------------ view kinds

	def kind(self, t, i):
		anc = self.ancestry(t) if t else []
		simple = (t or '').split('.')[-1]
		low = i.lower()

		def isa(x):
			return x in anc
		if t is None or t == 'android.view.View':
			if re.search(r'(line|divider|devider|fenge)', low) and not re.search(r'layout|online', low):
				return 'line'
			if re.search(r'(layout|_ly$|ly$|_ll$|^ll_|^rl_|_rl$|^lin|container|group|panel)', low):
				return 'group'
			if re.search(r'(^iv|_iv$|iv$|img|image|icon|avatar|head_?pic|logo|photo)', low):
				return 'image'
			return 'text'
		if isa('android.support.v4.widget.SwipeRefreshLayout') or re.search(r'Refresh|SpringView', simple):
			return 'refresh'
		if t in self.classes and (isa('android.widget.ScrollView') or isa('android.support.v4.widget.NestedScrollView')) \
				and re.search(r'\baddView\s*\(', self.classes[t].fm.code):
			return 'filler'  # a scroll view that fills itself
		if isa('android.widget.ScrollView') or isa('android.support.v4.widget.NestedScrollView') or (
				simple.endswith('ScrollView') and not isa('android.widget.HorizontalScrollView') and 'Horizontal' not in simple
				and not isa('android.widget.AbsListView')):
			return 'scroll'
		if (isa('android.support.v7.widget.RecyclerView') or isa('android.widget.AbsListView') or
				isa('android.support.v4.view.ViewPager') or isa('android.webkit.WebView') or
				isa('android.support.v4.widget.DrawerLayout') or isa('android.widget.VideoView') or
				re.search(r'(RecyclerView|ListView|GridView|ViewPager|WebView|MapView|VideoPlayer|WeekView|TimetableView|DropDownMenu)$', simple)):
			return 'filler'
		if isa('android.widget.FrameLayout') and simple == 'FrameLayout' and re.search(r'(container|content|frame|^fl|_fl$|fragment)', low) \
				and not re.search(r'(bottom|top|head|foot|bar)', low):
			return 'filler'
		if re.search(r'(Chart|Banner|SignaturePad|SurfaceView|TextureView)$', simple):
			return 'box'
		if isa('android.widget.EditText'):
			return 'edit'
		if isa('android.widget.CompoundButton'):
			return 'compound'
		if isa('android.widget.Button'):
			return 'button'
		if isa('android.widget.TextView'):
			return 'text'
		if isa('android.widget.ImageView'):
			return 'image'
		if isa('android.widget.RatingBar'):
			return 'rating'
		if isa('android.widget.SeekBar'):
			return 'seek'
		if isa('android.widget.ProgressBar'):
			return 'progress'
		if isa('android.widget.RadioGroup'):
			return 'radiogroup'
		if isa('android.view.ViewGroup'):
			return 'group'
		if isa('android.view.View') and len(anc) > 1:
			return 'custom'
		# a class the tree does not hold: by its name
		if re.search(r'(TextView|Text)$', simple):
			return 'text'
		if re.search(r'EditText$', simple):
			return 'edit'
		if re.search(r'Button$', simple):
			return 'button'
		if re.search(r'(ImageView|Image)$', simple):
			return 'image'
		if re.search(r'(Layout|Group|Bar|Menu|View)$', simple):
			return 'group' if re.search(r'(Layout|Group)$', simple) else 'custom'
		return 'custom'

	def tag(self, t, kind):
		"""Element name for the layout."""
		if t is None:
			return {'line': 'View', 'group': 'LinearLayout', 'image': 'ImageView'}.get(kind, 'TextView')
		t = CONCRETE.get(t, t)
		if t in self.classes and re.search(r'\binterface\s', self.classes[t].block.header):
			for c in self.classes.values():
				if re.search(r'\bimplements\b[^{]*\b%s\b' % re.escape(t.split('.')[-1]), c.block.header) and \
						self.is_a(c.fqn, 'android.view.View') and not re.search(r'\babstract\s', c.block.header):
					t = c.fqn
					break
		for p in ('android.widget.', 'android.webkit.'):
			if t.startswith(p) and '.' not in t[len(p):]:
				return t[len(p):]
		if t in ('android.view.View', 'android.view.SurfaceView', 'android.view.TextureView', 'android.view.ViewStub'):
			return t.split('.')[-1]
		return t.replace('$', '.')


def block_end(text, i):
	"""Index of the } that closes the { at i."""
	depth = 0
	for j in range(i, len(text)):
		if text[j] == '{':
			depth += 1
		elif text[j] == '}':
			depth -= 1
			if depth == 0:
				return j
	return len(text)


def block_end_paren(text, i):
	"""Index of the ) that closes the ( at i."""
	depth = 0
	for j in range(i, len(text)):
		if text[j] == '(':
			depth += 1
		elif text[j] == ')':
			depth -= 1
			if depth == 0:
				return j
	return len(text)


def method_body(text, pos):
	"""The {...} block that starts after pos."""
	i = text.find('{', pos)
	if i < 0:
		return ''
	depth, j = 0, i
	while j < len(text):
		c = text[j]
		if c == '{':
			depth += 1
		elif c == '}':
			depth -= 1
			if depth == 0:
				return text[i:j + 1]
		j += 1
	return text[i:]


# ---------------------------------------------------------------- writing layouts

def label(i):
	import resdata
	return resdata.view_label(i)


def view_xml(ctx, i, t, kind, indent, role, text_set, fill=False):
	"""One view element; fill: it fills its parent (a refresh layout)."""
	tab = '\t' * indent
	tg = ctx.tag(t, kind)
	a = ['android:id="@+id/%s"' % i]
	w, h = 'match_parent', 'wrap_content'
	extra = []
	if fill:
		h = 'match_parent'
	elif kind == 'filler' and role == 'column' and ctx.full_height(t):
		pass  # in a scroll column a full-height list takes its rows' height
	elif kind == 'filler' and role == 'wrap':
		pass  # beside a form's scroll column a list takes its rows' height, an empty frame none
	elif kind == 'filler' and ctx.is_a(t, 'android.widget.HorizontalScrollView'):
		pass  # a strip (HScrollListView) takes its content's height
	elif kind in ('filler', 'refresh', 'scroll'):
		h = '0dp' if role == 'screen' else '200dp'
		if role == 'screen':
			extra.append('android:layout_weight="1"')
	elif kind == 'box':
		h = '200dp'
	elif kind == 'line':
		h = '1dp'
		extra.append('android:background="#DDDDDD"')
	elif kind == 'image':
		w = h = '48dp'
		extra.append('android:background="#D6D6D6"')
	elif kind in ('text', 'button'):
		extra.append('android:minHeight="40dp"')
		extra.append('android:padding="8dp"')
		if label(i):  # an id with no Chinese label starts empty
			extra.append('android:%s="%s"' % ('hint' if i in text_set else 'text', label(i)))
	elif kind == 'edit':
		extra.append('android:minHeight="40dp"')
		if label(i):
			extra.append('android:hint="%s"' % label(i))
	elif kind == 'compound':
		w = 'wrap_content'
		if i not in text_set and label(i):
			extra.append('android:text="%s"' % label(i))
	elif kind in ('progress', 'rating'):
		w = 'wrap_content'
	elif kind in ('group', 'radiogroup', 'custom'):
		extra.append('android:minHeight="48dp"')
		if is_vertical_linear(ctx, t, tg):
			extra.append('android:orientation="vertical"')
	a += ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h] + extra
	return tab + '<' + tg + ('\n' + tab + '\t').join([''] + a) + ' />\n', tg


def is_vertical_linear(ctx, t, tg):
	if tg in ('LinearLayout', 'RadioGroup', 'TableLayout'):
		return True
	return bool(t) and ctx.is_a(t, 'android.widget.LinearLayout') and not any(ctx.is_a(t, x) for x in (
		'android.support.design.widget.AppBarLayout', 'android.support.design.widget.TextInputLayout',
		'android.widget.TableRow', 'android.widget.NumberPicker', 'android.widget.SearchView', 'android.widget.TabWidget',
		'android.support.v7.widget.ButtonBarLayout'))


def write_layout(path, name, views, ctx):
	"""Writes a new layout, or appends the views an existing one lacks."""
	text_set = ctx.text_ids
	role = ctx.layout_kind.get(name, 'row')
	kinds = [(i, t, ctx.kind(t, i), p) for (i, t, p) in views]
	if os.path.exists(path):
		with open(path, encoding='utf-8') as f:
			old = f.read()
		have = set(re.findall(r'@\+id/(\w+)', old))
		missing = [x for x in kinds if x[0] not in have]
		if not missing:
			return False
		body = ''.join(labelled(ctx, name, (i, t, k, p), 1, *view_xml(ctx, i, t, k, 1, 'row', text_set)) for (i, t, k, p) in missing)
		m = re.match(r'(?s)(.*<)([\w.]+)([^<]*?)/>\s*$', old)
		if m:  # an empty root
			rt = ctx.resolve_root(m.group(2))
			if not (rt and (ctx.is_a(rt, 'android.view.ViewGroup') or ctx.kind(rt, name) == 'group')):
				ctx.log.append('%s: its root %s holds no views; not added: %s' % (name, m.group(2), ' '.join(x[0] for x in missing)))
				return False
			new = m.group(1) + m.group(2) + m.group(3).rstrip() + '>\n' + body + '</' + m.group(2) + '>\n'
		else:
			j = old.rfind('</')
			new = old[:j] + body + old[j:]
		with open(path, 'w', encoding='utf-8') as f:
			f.write(new)
		return True
	os.makedirs(os.path.dirname(path), exist_ok=True)
	xml = render_layout(ctx, kinds, role, text_set, name)
	root = ctx.root_types.get(name)
	if root and not ctx.is_a(root, 'android.widget.LinearLayout') and not is_vertical_linear(ctx, root, ctx.tag(root, None)):
		rk = ctx.kind(root, name)
		rtag = ctx.tag(root, rk)
		if rk in ('group', 'custom', 'scroll', 'refresh', 'filler') and ctx.is_a(root, 'android.view.ViewGroup') and root != 'android.view.ViewGroup':
			inner = xml.split('\n', 1)[1].replace(' ' + ANDROID_NS, '', 1)
			inner = '\n'.join('\t' + l if l else l for l in inner.split('\n'))
			xml = ('<?xml version="1.0" encoding="utf-8"?>\n<%s %s\n\tandroid:layout_width="match_parent"\n'
				'\tandroid:layout_height="wrap_content">\n%s</%s>\n' % (rtag, ANDROID_NS, inner, rtag))
		elif not kinds:
			one = view_xml(ctx, name, root, rk, 0, role, text_set)[0]
			one = one.replace('android:id="@+id/%s"' % name, ANDROID_NS)
			xml = '<?xml version="1.0" encoding="utf-8"?>\n' + one
	with open(path, 'w', encoding='utf-8') as f:
		f.write(xml)
	return True


def words_of(i):
	"""The words of an id that tell what it is (type words like Layout, Tv dropped); a trailing number
	counts as a word."""
	import resdata
	out = [w.lower() for w in re.split(r'_|(?<=[a-z])(?=[A-Z])|(?<=[A-Za-z])(?=\d)', i) if w]
	return [w if not w.isdigit() else '#' + w for w in out if w not in resdata.NOISE and w not in ('root', 'bg', 'btn', 'layout', 'image')]


GENERIC_WORDS = {'name', 'title', 'time', 'content', 'type', 'icon', 'logo', 'num', 'number', 'count', 'image', 'text',
	'desc', 'state', 'status', 'date', 'info', 'detail', 'add', 'show', 'list', 'item', 'left', 'right', 'top', 'bottom',
	'head', 'header', 'mid', 'new', 'real'} | {'#%d' % n for n in range(10)}

MAIN_WORDS = re.compile(r'(?i)(itease|root|content|card|item|body|whole|^rl_?layout$|^ll_?layout$|^layout$)')


def hold_own_views(ctx, name, role, group, children):
	"""Puts into each container of a sibling group that the code clicks the views that show what it
	is: the views named after it; in a list's row or tile, the row's other views go into its main
	container (one whose id names no action). Returns the group without the views moved."""
	cc = [x for x in group if ctx.holds_own(name, x)]
	if not cc:
		return group
	cands = [x for x in group if x[0] and x not in cc and x[2] not in ('filler', 'refresh', 'scroll')
		and not (x[0] and ctx.clicked_here(name, x[0])) and (not can_hold(ctx, x[1], x[2]) or children.get(x[0]))]
	ids = [x[0] for x in kinds_all(group, children) if x[0]]
	freq = {}
	for i in ids:
		for w in set(words_of(i)):
			freq[w] = freq.get(w, 0) + 1
	common = {w for w, n in freq.items() if n > 3 and not w.startswith('#')}

	def sig(i):
		return [w for w in words_of(i) if w not in common]
	# containers named by a number alone (layout1, layout3): the views of a family numbered as they are
	numbered = {sig(c[0])[0] for c in cc if len(sig(c[0])) == 1 and sig(c[0])[0].startswith('#')}
	families = {}
	for i in ids:
		w = sig(i)
		if w and w[-1] in numbered:
			families.setdefault(tuple(w[:-1]), set()).add(w[-1])
	got = {c[0]: [] for c in cc}
	for c in cc:  # the views its click handler looks up inside the tapped view
		inner = {v for ci, h in ctx.clicked_here(name, c[0]) for v in ctx.inner_views(h, ci)}
		got[c[0]] += [x for x in group if x[0] in inner and x is not c and not any(x in v for v in got.values())
			and (x[2] in ('text', 'image', 'compound', 'button') or (x[0] and ctx.clicked_here(name, x[0])))]
	hinted = [x for v in got.values() for x in v]
	cands = [x for x in cands if x not in hinted]
	for x in cands:
		if not x[0]:
			continue
		vw = sig(x[0])
		best = None
		for c in cc:
			cw = sig(c[0])
			# the view's name holds the container's, or the other way round; where one of them says
			# only plain words (name, title, add, a number), the two names are the same
			a, v = set(cw), set(vw)
			score = name_score(cw, vw)
			if not score and not (a < v and a <= numbered and vw[-1] in a and len(families.get(tuple(vw[:-1]), ())) > 1):
				continue
			score = (set(cw) == set(vw), vw[:len(cw)] == cw, len(set(cw) & set(vw)), -len(cw))
			if best is None or score > best[0]:
				best = (score, c)
		if best:
			got[best[1][0]].append(x)
	import resdata
	if name in ctx.list_rows():
		main = [c for c in cc if not [x for x in got[c[0]] if x not in hinted] and (not resdata.view_label(c[0]) or MAIN_WORDS.search(c[0]))
			and ctx.owns_row(name, c[0])]
		if main:
			taken = {id(x) for v in got.values() for x in v}
			got[main[0][0]] += [x for x in cands if id(x) not in taken]
	moved = set()
	for c in cc:
		if got[c[0]]:
			children[c[0]] = children.get(c[0], []) + [x for x in group if any(x is y for y in got[c[0]])]
			moved.update(id(x) for x in got[c[0]])
	return [x for x in group if id(x) not in moved]


def name_score(cw, vw):
	"""How well a view's name words vw say it belongs to a container named cw (None: not at all): the
	view's name holds the container's, or the other way round; where one of them says only plain words
	(name, title, add, a number), the two names are the same."""
	a, v = set(cw), set(vw)
	if len(cw) == 1 and len(cw[0]) > 3 and vw and vw[0].startswith(cw[0]) and cw[0] not in GENERIC_WORDS:
		a = v = set(cw)  # a word the view's name starts with (online: onlineaddressTv)
	if not a or not v or not (a == v or (a < v and not a <= GENERIC_WORDS) or (v < a and not v <= GENERIC_WORDS)):
		return None
	return (set(cw) == set(vw), vw[:len(cw)] == cw, len(set(cw) & set(vw)), -len(cw))


def hold_shown_views(ctx, name, group, children, lists=False):
	"""Puts into each container of a sibling group that the code shows and hides (and does not fill or
	hold a tap's word in) the views that belong to it: the views named after it, then the views the code
	sets or handles only in the branches in which it shows that container. A view keeps one place: the
	container named after it wins. Sections and lists stay where they are (in a screen's scroll column, a
	list that measures itself at its full height may go into its section). Returns the group without the
	views moved."""
	tc = [x for x in group if ctx.is_section(name, x) and not children.get(x[0])]
	if not tc:
		return group
	cands = [x for x in group if x[0] and x not in tc and (x[2] not in ('filler', 'refresh', 'scroll') or lists and x[2] == 'filler' and ctx.full_height(x[1]))
		and not ctx.is_section(name, x) and (not can_hold(ctx, x[1], x[2]) or children.get(x[0]) or ctx.holds_own(name, x))]
	ids = [x[0] for x in kinds_all(group, children) if x[0]]
	freq = {}
	for i in ids:
		for w in set(words_of(i)):
			freq[w] = freq.get(w, 0) + 1
	common = {w for w, n in freq.items() if n > max(3, len(ids) // 3) and not w.startswith('#')}

	def sig(i):
		return [w for w in words_of(i) if w not in common]
	got = {c[0]: [] for c in tc}
	rest = []
	for x in cands:
		best = None
		for c in tc:
			score = name_score(sig(c[0]), sig(x[0]))
			if score and (best is None or score > best[0]):
				best = (score, c)
		if best:
			got[best[1][0]].append(x)
		else:
			rest.append(x)
	spans = {c[0]: ctx.show_spans(name, c[0]) for c in tc}
	for x in rest:
		uses = ctx.view_uses(name, x[0])
		best = None
		for c in tc:
			def within(u):
				return [sp for sp in spans[c[0]] if sp[0] is u[0] and sp[1] < u[1] < sp[2]]
			if not spans[c[0]] or not any(within(u) for u in uses) or not all(within(u) or u[2] for u in uses):
				continue
			size = sum(sp[2] - sp[1] for u in uses for sp in within(u)[:1])
			if best is None or size < best[0]:
				best = (size, c)
		if best:
			got[best[1][0]].append(x)
	moved = set()
	for c in tc:
		if not got[c[0]]:
			ctx.log.append('%s: no view belongs to the section %s' % (name, c[0]))
		if got[c[0]]:
			children[c[0]] = [x for x in group if any(x is y for y in got[c[0]])]
			moved.update(id(x) for x in got[c[0]])
	return [x for x in group if id(x) not in moved]


def kinds_all(group, children):
	out = []
	for x in group:
		out.append(x)
		out += kinds_all(children.get(x[0], []), children) if x[0] else []
	return out


def can_hold(ctx, t, k):
	if k in ('group', 'radiogroup', 'scroll'):
		return True
	return k == 'custom' and bool(t) and ctx.is_a(t, 'android.view.ViewGroup')


def labelled(ctx, name, x, indent, xml, tg):
	"""A container the code clicks that holds no view gets a word of what a tap on it does."""
	if not (name and ctx.holds_own(name, x)):
		return xml
	word = ctx.click_label(name, x[0])
	if not word:
		return xml
	tab = '\t' * (indent + 1)
	return (xml[:-4] + '>\n' + tab + '<TextView\n' + tab + '\tandroid:layout_width="wrap_content"\n' + tab
		+ '\tandroid:layout_height="wrap_content"\n' + tab + '\tandroid:padding="8dp"\n' + tab
		+ '\tandroid:text="%s" />\n' % word + '\t' * indent + '</' + tg + '>\n')


def render_layout(ctx, kinds, role, text_set, name=None):
	"""A vertical LinearLayout: the plain views (in a scroll view where they are many or the code binds
	one, with the lists that measure themselves at their full height among them, in their order), then the
	lists and pagers sharing the rest (a list beside a form's scroll column, and an empty frame the code does
	not fill, at their content's height); a refresh layout holds the first list, and where that is an empty
	frame, the frame holds the screen's list. A view the code looks up inside another one sits in it; a
	container the code clicks holds what it shows. Beside a scroll column made of the header views the
	refresh layout's list gets two thirds of the room; a strip (HScrollListView) takes its content's height."""
	screen = role == 'screen'
	byid = {x[0]: x for x in kinds}
	children = OrderedDict()
	top = []
	radiogroups = [x for x in kinds if x[2] == 'radiogroup']
	for x in kinds:
		i, t, k, p = x
		if not p and radiogroups and t and ctx.is_a(t, 'android.widget.RadioButton'):
			p = radiogroups[0][0]
		# no cycles: the parent chain must end at the top
		q, seen = p, {i}
		while q and q in byid and q not in seen:
			seen.add(q)
			q = byid[q][3]
		if p and p in byid and q is None and can_hold(ctx, byid[p][1], byid[p][2]):
			children.setdefault(p, []).append(x)
		else:
			top.append(x)
	# a swipe row holds two children: the menu under the row (the bgaswipe buttons), then the row
	swipe = [x for x in top if x[1] and x[1].split('.')[-1].endswith('SwipeItemLayout')]
	if swipe:
		sw = swipe[0]
		rest = [x for x in top if x is not sw and x[2] not in ('filler', 'refresh', 'scroll')]
		menu = [x for x in rest if 'bgaswipe' in x[0].lower()]
		row = [x for x in rest if x not in menu]
		children[sw[0]] = [('', 'android.widget.LinearLayout', 'swipemenu', None)] + [('', 'android.widget.LinearLayout', 'swiperow', None)]
		children[('', 'swipemenu')] = menu
		children[('', 'swiperow')] = row
		top = [x for x in top if x not in rest]
	many = len([x for x in top if x[2] not in ('filler', 'refresh', 'scroll')]) > 8  # a screen of many views scrolls
	if name:
		top = hold_own_views(ctx, name, role, top, children)
		for key in list(children):
			children[key] = hold_own_views(ctx, name, role, children[key], children)
		column = bool(many and screen or [x for x in top if x[2] == 'scroll'])
		top = hold_shown_views(ctx, name, top, children, column)
		for key in list(children):
			children[key] = hold_shown_views(ctx, name, children[key], children, column)
	fillers = [x for x in top if x[2] == 'filler']
	refresh = [x for x in top if x[2] == 'refresh']
	scrolls = [x for x in top if x[2] == 'scroll']
	plain = [x for x in top if x[2] not in ('filler', 'refresh', 'scroll')]
	if scrolls or (many and screen):  # the full-height lists stand in the scroll column
		plain = [x for x in top if x in plain or x in fillers and ctx.full_height(x[1])]
		fillers = [x for x in fillers if x not in plain]

	def frame(x):
		return ctx.tag(x[1], x[2]) == 'FrameLayout' and not children.get(x[0])
	# an empty frame in the refresh layout holds the screen's list
	held = [x for x in fillers[1:] if not frame(x)][:1] if refresh and fillers and frame(fillers[0]) else []
	fillers = [x for x in fillers if x not in held]

	# a form: the scroll column holds an input field
	form = bool(scrolls or (many and screen)) and any(x[2] == 'edit' for x in kinds_all(
		plain + (children.get(scrolls[0][0], []) if scrolls else []), children))

	def wraps(x):
		"""A list beside a form's scroll column, or an empty frame the code does not fill: it takes no share of the
		screen, so an empty one leaves the room to the rest (pagers, web views, fragment containers keep theirs)."""
		if not screen:
			return False
		if form and ctx.is_list(x[1]):
			return True
		return frame(x) and not any(ctx.reaches(name, x[0], c) for c in ctx.filled.get(x[0], []))

	def empty(x):
		"""On a screen of a refreshed list, a plain container that holds no view and that the code does not fill,
		click or show (it only binds it, anchors a popup at it or hides it): it takes no room."""
		i, t, k, p = x
		return screen and bool(refresh) and k == 'group' and '.' not in ctx.tag(t, k) and not children.get(i) \
			and not any(ctx.reaches(name, i, c) for c in ctx.filled.get(i, [])) and not ctx.clicked_here(name, i) \
			and all(e[3] is False for e in ctx.toggles.get(i, [])) and ctx.only_bound(name, i)

	def elem(x, ind, rl, fill=False):
		i, t, k, p = x
		if not i:  # a plain holder of the swipe row's two parts
			tab = '\t' * ind
			orient = 'horizontal' if k == 'swipemenu' else 'vertical'
			return (tab + '<LinearLayout\n' + tab + '\tandroid:layout_width="match_parent"\n' + tab
				+ '\tandroid:layout_height="wrap_content"\n' + tab + '\tandroid:orientation="%s">\n' % orient
				+ ''.join(elem(c, ind + 1, 'row') for c in children.get(('', k), [])) + tab + '</LinearLayout>\n')
		xml, tg = view_xml(ctx, i, t, k, ind, rl, text_set, fill)
		kids = children.get(i)
		if name and empty(x):
			xml = xml.replace('\n' + '\t' * (ind + 1) + 'android:minHeight="48dp"', '')
		if not kids:
			return labelled(ctx, name, x, ind, xml, tg)
		tab = '\t' * ind
		kr = 'column' if rl == 'column' else 'row'  # a full-height list in a section of the scroll column
		if is_vertical_linear(ctx, t, tg) or t and t.split('.')[-1].endswith('SwipeItemLayout'):
			inner = ''.join(elem(c, ind + 1, kr) for c in kids)
		else:
			inner = (tab + '\t<LinearLayout\n' + tab + '\t\tandroid:layout_width="match_parent"\n' + tab
				+ '\t\tandroid:layout_height="wrap_content"\n' + tab + '\t\tandroid:orientation="vertical">\n'
				+ ''.join(elem(c, ind + 2, kr) for c in kids) + tab + '\t</LinearLayout>\n')
		return xml[:-4] + '>\n' + inner + tab + '</' + tg + '>\n'

	def views(items, ind):
		return ''.join(elem(x, ind, role) for x in items)

	def container(item, ind, inner, fill, weight='1'):
		"""item wrapping inner xml."""
		i, t, k, p = item
		tg = ctx.tag(t, k) if i else 'ScrollView'
		tab = '\t' * ind
		attrs = ['android:id="@+id/%s"' % i] if i else []
		attrs.append('android:layout_width="match_parent"')
		if fill:
			attrs.append('android:layout_height="match_parent"')
		elif screen:
			attrs += ['android:layout_height="0dp"', 'android:layout_weight="%s"' % weight]
		else:
			attrs.append('android:layout_height="wrap_content"')
		return tab + '<' + tg + ('\n' + tab + '\t').join([''] + attrs) + '>\n' + inner + tab + '</' + tg + '>\n'

	def scroll_block(ind, fill):
		tab = '\t' * (ind + 1)
		items = plain + (children.get(scrolls[0][0], []) if scrolls else [])
		inner = (tab + '<LinearLayout\n' + tab + '\tandroid:layout_width="match_parent"\n' + tab
			+ '\tandroid:layout_height="wrap_content"\n' + tab + '\tandroid:orientation="vertical">\n'
			+ ''.join(elem(x, ind + 2, 'column') for x in items) + tab + '</LinearLayout>\n')
		return container(scrolls[0] if scrolls else (None, None, 'scroll', None), ind, inner, fill)

	body = ''
	refresh_used = False
	column = False  # a scroll column made of the header views shares the screen: the list beside it gets two thirds
	if scrolls or (many and screen):
		if refresh and not fillers:
			body += container(refresh[0], 1, scroll_block(2, True), False)
			refresh_used = True
		else:
			body += scroll_block(1, False)
			column = not scrolls
		body += views(scrolls[1:], 1)
	else:
		body += views(plain, 1)
	for f in fillers:
		if refresh and not refresh_used and held:
			xml, tg = view_xml(ctx, f[0], f[1], f[2], 2, role, text_set, True)
			inner = xml[:-4] + '>\n' + elem(held[0], 3, role, fill=True) + '\t\t</' + tg + '>\n'
			body += container(refresh[0], 1, inner, False, '2' if column else '1')
			refresh_used = True
		elif refresh and not refresh_used:
			body += container(refresh[0], 1, elem(f, 2, role, fill=True), False, '2' if column else '1')
			refresh_used = True
		else:
			body += elem(f, 1, 'wrap' if wraps(f) else role)
	body += views(refresh[1 if refresh_used else 0:], 1)
	return ('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout %s\n\tandroid:layout_width="match_parent"\n'
		'\tandroid:layout_height="%s"\n\tandroid:orientation="vertical">\n%s</LinearLayout>\n'
		% (ANDROID_NS, 'match_parent' if screen else 'wrap_content', body))


# ---------------------------------------------------------------- public.xml

# type ids of the original table, and free ones for the types it had elsewhere
TYPE_IDS = OrderedDict([('attr', 0x04), ('bool', 0x05), ('color', 0x06), ('dimen', 0x07), ('drawable', 0x08),
	('id', 0x09), ('integer', 0x0a), ('layout', 0x0b), ('menu', 0x0c), ('mipmap', 0x0d), ('raw', 0x0e),
	('string', 0x0f), ('style', 0x10), ('xml', 0x11), ('anim', 0x12), ('animator', 0x13), ('array', 0x14),
	('interpolator', 0x15), ('plurals', 0x16), ('font', 0x17), ('transition', 0x18), ('fraction', 0x19)])


def write_public(ctx, hand_values, all_names, numeric):
	"""Pins the values of the hand-written R classes and the numeric ids; every type gets its type id
	(aapt wants attr first, so the three slots before it stay empty)."""
	import resgen
	path = os.path.join(resgen.RES, 'values', 'public.xml')
	existing = {}
	if os.path.exists(path):
		with open(path, encoding='utf-8') as f:
			for m in re.finditer(r'<public\s+type="(\w+)"\s+name="([\w.]+)"\s+id="(0x[0-9a-fA-F]+)"', f.read()):
				existing[(m.group(1), m.group(2))] = int(m.group(3), 16)
	want = OrderedDict()
	for typ, d in sorted(hand_values.items()):
		for name, val in sorted(d.items()):
			want[(typ, name)] = val
	for val, name in sorted(numeric.items()):
		want[('id', name)] = val
	for (typ, name), val in list(want.items()):
		if typ not in TYPE_IDS or (val >> 16) & 0xff != TYPE_IDS[typ] or (val >> 24) != 0x7f:
			print('resgen: %s/%s = 0x%08x does not fit the type ids; not pinned' % (typ, name, val), file=sys.stderr)
			del want[(typ, name)]
	used = {}
	for (typ, name), val in list(existing.items()) + list(want.items()):
		used.setdefault(typ, set()).add(val & 0xffff)
	# one entry pins each other type present in the table
	for typ in TYPE_IDS:
		names = sorted(n for n in all_names.get(typ, ()) if typ not in ('style', 'styleable') or '_' not in n)
		if not names or typ in used:
			continue
		want[(typ, names[0])] = 0x7f000000 | (TYPE_IDS[typ] << 16)
		used[typ] = {0}
	for typ in sorted(set(all_names) - set(TYPE_IDS) - {'styleable', 'values'}):
		if all_names.get(typ):
			print('resgen: type %s has no type id in public.xml' % typ, file=sys.stderr)
	new = [(k, v) for k, v in want.items() if k not in existing]
	for k, v in want.items():
		if k in existing and existing[k] != v:
			print('resgen: public.xml pins %s/%s at 0x%08x, wanted 0x%08x' % (k[0], k[1], existing[k], v), file=sys.stderr)
	if not new:
		return 0
	entries = ['<public type="%s" name="%s" id="0x%08x" />' % (t, n, v) for (t, n), v in new]
	resgen.add_values('public.xml', entries)
	return len(new)
