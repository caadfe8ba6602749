"""Asset files for tools/resgen.py: the files the code opens from assets by name, as small plain
placeholders of the kind the code reads (a page, a data file the code parses, an image)."""
import json

PAGE = ('<!DOCTYPE html>\n<html>\n<head>\n<meta charset="utf-8">\n'
	'<meta name="viewport" content="width=device-width, initial-scale=1">\n<title>%s</title>\n</head>\n'
	'<body>\n%s\n</body>\n</html>\n')

ZC = PAGE % ('用户协议与隐私政策', '''<h3>用户协议</h3>
<p>欢迎使用每日会议。使用本应用即表示您同意遵守本协议。请妥善保管您的账号和密码，不得利用本应用发布违法信息。</p>
<h3>隐私政策</h3>
<p>我们只为提供会议、日程和沟通服务收集必要的信息，如手机号、昵称和您主动上传的内容。未经您同意，我们不会向第三方提供您的个人信息。</p>
<p>如有疑问，请在“关于”页面联系我们。</p>''')

ERROR = PAGE % ('页面加载失败', '<p>页面加载失败，请检查网络后重试。</p>')

PRICING = PAGE % ('价格说明', '<h3>价格说明</h3>\n<p>基础服务免费，增值服务按所选套餐收费，以购买页面显示的价格为准。</p>')

# a plain editable page with the RE functions RichEditorAction calls; it answers through the
# MRichEditor interface (returnHtml, updateCurrentStyle)
RICH_EDITOR = PAGE % ('编辑', '''<div id="editor" contenteditable="true" style="min-height:200px;padding:8px;"></div>
<textarea id="code" style="display:none;width:100%;min-height:200px;"></textarea>
<script>
var RE = {};
RE.editor = document.getElementById('editor');
RE.code = document.getElementById('code');
RE.exec = function(command, value) {
	RE.editor.focus();
	document.execCommand(command, false, value);
	RE.reportStyle();
};
RE.getHtml = function() {
	var html = RE.code.style.display == 'none' ? RE.editor.innerHTML : RE.code.value;
	if (window.MRichEditor) { window.MRichEditor.returnHtml(html); }
	return html;
};
RE.setHtml = function(html) { RE.editor.innerHTML = html; };
RE.toggleCodeView = function() {
	if (RE.code.style.display == 'none') {
		RE.code.value = RE.editor.innerHTML;
		RE.code.style.display = 'block';
		RE.editor.style.display = 'none';
	} else {
		RE.editor.innerHTML = RE.code.value;
		RE.code.style.display = 'none';
		RE.editor.style.display = 'block';
	}
};
RE.wrapSelection = function(style) {
	var sel = window.getSelection();
	if (!sel.rangeCount) { return; }
	var span = document.createElement('span');
	span.setAttribute('style', style);
	span.appendChild(sel.getRangeAt(0).extractContents());
	sel.getRangeAt(0).insertNode(span);
};
RE.setFontSize = function(size) { RE.wrapSelection('font-size:' + size + 'px'); };
RE.setLineHeight = function(height) { RE.editor.style.lineHeight = height; };
RE.insertImage = function(url, name) {
	RE.exec('insertHTML', '<img src="' + url + '" alt="' + (name || '') + '" style="max-width:100%;" />');
};
RE.insertLink = function(href, title) {
	RE.exec('insertHTML', '<a href="' + href + '">' + (title || href) + '</a>');
};
RE.insertTable = function(rows, columns) {
	var html = '<table border="1" style="border-collapse:collapse;width:100%;">';
	for (var r = 0; r < rows; r++) {
		html += '<tr>';
		for (var c = 0; c < columns; c++) { html += '<td>&nbsp;</td>'; }
		html += '</tr>';
	}
	RE.exec('insertHTML', html + '</table>');
};
RE.reportStyle = function() {
	if (!window.MRichEditor) { return; }
	var style = {
		BOLD: '' + document.queryCommandState('bold'),
		ITALIC: '' + document.queryCommandState('italic'),
		UNDERLINE: '' + document.queryCommandState('underline'),
		STRIKETHROUGH: '' + document.queryCommandState('strikeThrough'),
		ORDERED: '' + document.queryCommandState('insertOrderedList'),
		UNORDERED: '' + document.queryCommandState('insertUnorderedList')
	};
	window.MRichEditor.updateCurrentStyle(JSON.stringify(style));
};
RE.editor.addEventListener('keyup', RE.reportStyle);
RE.editor.addEventListener('click', RE.reportStyle);
</script>''')

EDITOR = PAGE % ('编辑', '''<div id="editor" contenteditable="true" style="min-height:200px;padding:8px;"></div>
<script>
var RE = {};
RE.editor = document.getElementById('editor');
RE.setHtml = function(html) { RE.editor.innerHTML = decodeURIComponent(html); };
RE.getHtml = function() { return RE.editor.innerHTML; };
RE.exec = function(command, value) { document.execCommand(command, false, value); };
RE.insertImage = function(url) { RE.exec('insertImage', url); };
RE.insertHtml = function(html) { RE.exec('insertHTML', html); };
RE.focus = function() { RE.editor.focus(); };
RE.refreshHtml = function() {
	if (window.MRichEditor && window.MRichEditor.returnHtml) { window.MRichEditor.returnHtml(RE.getHtml()); }
};
RE.editor.addEventListener('input', RE.refreshHtml);
</script>''')

EDITOR = PAGE % ('图文编辑', '''<div id="editor" contenteditable="true" style="min-height:200px;padding:8px;">在这里输入内容</div>
<script>
function getHtml() { return document.getElementById('editor').innerHTML; }
function setHtml(html) { document.getElementById('editor').innerHTML = html; }
</script>''')

PDF_VIEWER = PAGE % ('文件预览', '''<p id="name">文件预览</p>
<p><a id="link" href="#">打开文件</a></p>
<script>
var m = /[?&]file=([^&]*)/.exec(location.search);
if (m) {
	var f = decodeURIComponent(m[1]);
	document.getElementById('name').textContent = f;
	document.getElementById('link').href = f;
}
</script>''')

# provinces: SelectCity reads Province (name in the 2nd attribute), City (1st), District (2nd)
REGIONS = [
	('北京市', [('北京市', ['东城区', '西城区', '朝阳区', '海淀区'])]),
	('上海市', [('上海市', ['黄浦区', '徐汇区', '浦东新区'])]),
	('广东省', [('广州市', ['越秀区', '天河区', '海珠区']), ('深圳市', ['福田区', '南山区', '罗湖区'])]),
	('浙江省', [('杭州市', ['上城区', '西湖区', '滨江区']), ('宁波市', ['海曙区', '江北区'])]),
	('四川省', [('成都市', ['锦江区', '武侯区', '青羊区'])]),
]


def provinces_xml():
	out = ['<?xml version="1.0" encoding="utf-8"?>', '<Provinces>']
	did = cid = 0
	for pid, (p, cities) in enumerate(REGIONS, 1):
		out.append('\t<Province ID="%d" ProvinceName="%s">' % (pid, p))
		for c, districts in cities:
			cid += 1
			out.append('\t\t<City CityName="%s" ID="%d" PID="%d">' % (c, cid, pid))
			for d in districts:
				did += 1
				out.append('\t\t\t<District ID="%d" DistrictName="%s" CID="%d" />' % (did, d, cid))
			out.append('\t\t</City>')
		out.append('\t</Province>')
	out.append('</Provinces>')
	return '\n'.join(out) + '\n'


def provinces_json():
	return json.dumps([{'name': p, 'city': [{'name': c, 'area': ds} for c, ds in cities]} for p, cities in REGIONS],
		ensure_ascii=False, indent=1) + '\n'


# publish channels: groups with their classify entries (MainFragment reads the "通用" group)
def publish_type_json():
	groups = [
		('通用', '0', [('推荐', '1'), ('资讯', '2'), ('活动', '3')]),
		('行业', '1', [('互联网', '11'), ('教育', '12'), ('金融', '13')]),
		('生活', '2', [('美食', '21'), ('旅行', '22')]),
	]
	return json.dumps([{'name': n, 'type': t, 'icon': '', 'classify': [{'name': cn, 'type': ct, 'icon': ''} for cn, ct in cs]}
		for n, t, cs in groups], ensure_ascii=False, indent=1) + '\n'


def sale_json(titles, typ):
	return json.dumps([{'id': i, 'title': t, 'type': typ, 'num': '0'} for i, t in enumerate(titles, 1)],
		ensure_ascii=False, indent=1) + '\n'


ASSETS = {
	'zc.html': ZC,
	'error.html': ERROR,
	'price/pricing.html': PRICING,
	'richEditor.html': RICH_EDITOR,
	'eleditor/demo/index.html': EDITOR,
	'pdfjs/web/viewer.html': PDF_VIEWER,
	'provinces.xml': provinces_xml(),
	'provinces.json': provinces_json(),
	'publish_type.json': publish_type_json(),
	'sale_data.json': sale_json(['访客', '订单', '成交', '收入'], 1),
	'publish_data.json': sale_json(['发布', '浏览', '点赞', '评论'], 2),
}


def asset_for(name):
	"""Bytes or text for an asset; None where no placeholder fits."""
	if name in ASSETS:
		return ASSETS[name]
	ext = name.rsplit('.', 1)[-1].lower()
	if ext in ('html', 'htm'):
		return PAGE % (name, '<p>%s</p>' % name)
	if ext == 'json':
		return '[]\n'
	if ext == 'txt':
		return name + '\n'
	return None
