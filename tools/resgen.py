#!/usr/bin/env python3
"""Adds to src/main/res every Android resource that the Java sources (src/main/java, stubs/) name and
the resources lack: R.<type>.<name> references, the hand-written library R classes in the tree (with
their values pinned in values/public.xml) and the ids the code writes as numbers.

It only ADDS: a file that exists is never rewritten, a value that exists is never changed. Layouts that
exist only get the views the code looks up in them and they still lack (appended to their content).
Re-run it after new code lands:  python3 tools/resgen.py
"""
import os
import re
import sys
import zlib
import struct

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
SRC_DIRS = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')]
AAR_DIR = os.path.join(ROOT, 'tools/aar/target/aar')
ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'

sys.dont_write_bytecode = True  # no __pycache__ in tools/
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import resdata  # hand-chosen values: strings, arrays, colours, numeric ids  # noqa: E402
import reslayout  # which layout holds which views  # noqa: E402


# ---------------------------------------------------------------- sources

def strip_comments(text):
	"""Removes // and /* */ comments, keeping string and char literals."""
	out = []
	i, n = 0, len(text)
	while i < n:
		c = text[i]
		if c == '/' and i + 1 < n and text[i + 1] == '/':
			j = text.find('\n', i)
			i = n if j < 0 else j
		elif c == '/' and i + 1 < n and text[i + 1] == '*':
			j = text.find('*/', i + 2)
			seg = text[i:n if j < 0 else j + 2]
			out.append('\n' * seg.count('\n'))
			i = n if j < 0 else j + 2
		elif c == '"' or c == "'":
			j = i + 1
			while j < n and text[j] != c and text[j] != '\n':
				j += 2 if text[j] == '\\' else 1
			out.append(text[i:j + 1])
			i = j + 1
		else:
			out.append(c)
			i += 1
	return ''.join(out)


class Source:
	def __init__(self, path):
		self.path = path
		self.rel = os.path.relpath(path, ROOT)
		with open(path, encoding='utf-8', errors='replace') as f:
			self.raw = f.read()
		self.text = strip_comments(self.raw)
		m = re.search(r'^\s*package\s+([\w.]+)\s*;', self.text, re.M)
		self.package = m.group(1) if m else ''
		self.name = os.path.basename(path)[:-5]


def load_sources():
	srcs = []
	for d in SRC_DIRS:
		for dp, dn, fn in os.walk(d):
			dn.sort()
			for f in sorted(fn):
				if f.endswith('.java'):
					srcs.append(Source(os.path.join(dp, f)))
	return srcs


R_REF = re.compile(r'(?<![\w$])((?:[A-Za-z_]\w*\s*\.\s*)*)R\s*\.\s*([a-z]\w*)\s*\.\s*(\w+)')


def r_refs(src):
	"""(type, name, pos) of every R.<type>.<name> of the app's resource table in src."""
	for m in R_REF.finditer(src.text):
		prefix = re.sub(r'\s', '', m.group(1))
		if prefix == 'android.' or prefix.endswith('.android.') or prefix == 'com.android.internal.':
			continue
		yield m.group(2), m.group(3), m.start()


def hand_r_classes(srcs):
	"""Hand-written R classes in the tree: {type: {name: value}} and styleables {name: [attr names]}."""
	values, styleables = {}, {}
	for s in srcs:
		if s.name != 'R' or not re.search(r'class\s+R\b', s.text):
			continue
		for cm in re.finditer(r'class\s+(\w+)\s*\{', s.text):
			typ = cm.group(1)
			if typ == 'R':
				continue
			depth, j = 1, cm.end()
			while depth and j < len(s.text):
				depth += {'{': 1, '}': -1}.get(s.text[j], 0)
				j += 1
			body = s.text[cm.end():j]
			for vm in re.finditer(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', body):
				if typ == 'styleable':
					continue
				values.setdefault(typ, {})[vm.group(1)] = int(vm.group(2), 0)
			if typ == 'styleable':
				for am in re.finditer(r'int\s*\[\]\s*(\w+)\s*(?:;|=\s*\{([^}]*)\})', body):
					name = am.group(1)
					attrs = re.findall(r'(\d+|R\.attr\.\w+)', am.group(2) or '')
					if not attrs:
						sm = re.search(name + r'\s*=\s*new\s+int\s*\[\]\s*\{([^}]*)\}', body)
						attrs = re.findall(r'(\d+|R\.attr\.\w+)', sm.group(1)) if sm else []
					styleables[name] = attrs
		# attrs given as numbers -> names
		for name, attrs in styleables.items():
			byval = {v: k for k, v in values.get('attr', {}).items()}
			styleables[name] = [byval.get(int(a), a) if a.isdigit() else a.split('.')[-1] for a in attrs]
	return values, styleables


# ---------------------------------------------------------------- existing resources

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
	'style': 'style', 'declare-styleable': 'styleable', 'attr': 'attr', 'string-array': 'array',
	'integer-array': 'array', 'array': 'array', 'plurals': 'plurals', 'drawable': 'drawable',
	'fraction': 'fraction'}


def norm(typ, name):
	return name.replace('.', '_') if typ in ('style', 'styleable') else name


def scan_res_dir(resdir, found):
	if not os.path.isdir(resdir):
		return
	for d in sorted(os.listdir(resdir)):
		full = os.path.join(resdir, d)
		if not os.path.isdir(full):
			continue
		typ = d.split('-')[0]
		for f in sorted(os.listdir(full)):
			p = os.path.join(full, f)
			if typ == 'values':
				if not f.endswith('.xml'):
					continue
				with open(p, encoding='utf-8', errors='replace') as fh:
					t = fh.read()
				t = re.sub(r'<!--.*?-->', '', t, flags=re.S)
				for m in re.finditer(r'<([\w-]+)\b([^>]*?)\bname\s*=\s*"([^"]+)"([^>]*)>', t):
					tag, attrs, name = m.group(1), m.group(2) + m.group(4), m.group(3)
					if tag == 'item':
						tm = re.search(r'\btype\s*=\s*"(\w+)"', attrs)
						if not tm:
							continue  # style item / array item
						t2 = tm.group(1)
					elif tag == 'enum' or tag == 'flag':
						t2 = 'id'
					elif tag == 'public' or tag == 'java-symbol':
						continue
					else:
						t2 = VALUE_TAGS.get(tag)
					if t2:
						found.setdefault(t2, set()).add(norm(t2, name))
				for m in re.finditer(r'@\+id/(\w+)', t):
					found.setdefault('id', set()).add(m.group(1))
			else:
				found.setdefault(typ, set()).add(f.split('.')[0])
				if f.endswith('.xml'):
					with open(p, encoding='utf-8', errors='replace') as fh:
						for m in re.finditer(r'@\+id/(\w+)', fh.read()):
							found.setdefault('id', set()).add(m.group(1))


def existing_resources():
	own, libs = {}, {}
	scan_res_dir(RES, own)
	if os.path.isdir(AAR_DIR):
		for a in sorted(os.listdir(AAR_DIR)):
			scan_res_dir(os.path.join(AAR_DIR, a, 'res'), libs)
	return own, libs


# ---------------------------------------------------------------- writing

def write_new(path, text):
	if os.path.exists(path):
		return False
	os.makedirs(os.path.dirname(path), exist_ok=True)
	with open(path, 'w', encoding='utf-8') as f:
		f.write(text)
	return True


def add_values(fname, entries):
	"""Appends value entries (xml strings) to res/values/<fname>, creating it if needed."""
	if not entries:
		return
	path = os.path.join(RES, 'values', fname)
	body = ''.join('\t' + e + '\n' for e in entries)
	if os.path.exists(path):
		with open(path, encoding='utf-8') as f:
			t = f.read()
		i = t.rfind('</resources>')
		t = t[:i] + body + t[i:]
	else:
		os.makedirs(os.path.dirname(path), exist_ok=True)
		t = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n'
	with open(path, 'w', encoding='utf-8') as f:
		f.write(t)


def esc(s):
	s = s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
	s = s.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"')
	if s.startswith('@') or s.startswith('?'):
		s = '\\' + s
	return s


def png(rgb, w=8, h=8):
	"""A small solid-colour PNG."""
	raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))

	def chunk(tag, data):
		c = struct.pack('>I', len(data)) + tag + data
		return c + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
	return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
		+ chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def wav(seconds=0.2, rate=8000, freq=660):
	"""A short tone as 8-bit mono PCM WAV."""
	import math
	n = int(seconds * rate)
	data = bytes(int(128 + 60 * math.sin(2 * math.pi * freq * i / rate)) for i in range(n))
	return (b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
		+ b'data' + struct.pack('<I', n) + data)


def colour_for(name):
	"""A readable colour for a name: keywords first, else a stable hue from the name."""
	return resdata.colour_for(name)


# ---------------------------------------------------------------- main

def main():
	if not os.path.isdir(AAR_DIR):
		print('resgen: %s is missing: build once (mvn -q test) so the libraries\' resources are known' % AAR_DIR, file=sys.stderr)
		sys.exit(1)
	srcs = load_sources()
	own, libs = existing_resources()
	have = lambda t, n: norm(t, n) in own.get(t, set()) or norm(t, n) in libs.get(t, set())

	need = {}
	for s in srcs:
		if s.name == 'R':
			continue
		for typ, name, pos in r_refs(s):
			need.setdefault(typ, set()).add(name)
	hand_values, hand_styleables = hand_r_classes(srcs)
	for typ, d in hand_values.items():
		need.setdefault(typ, set()).update(d)
	for name in hand_styleables:
		need.setdefault('styleable', set()).add(name)
	# styleable refs name the attrs: R.styleable.Foo_bar -> attr bar in Foo
	styleables = {k: list(v) for k, v in hand_styleables.items()}
	for n in sorted(need.get('styleable', ())):
		if n in styleables:
			continue
		base = [b for b in need['styleable'] if n.startswith(b + '_')]
		if base:
			b = max(base, key=len)
			styleables.setdefault(b, [])
			if n[len(b) + 1:] not in styleables[b]:
				styleables[b].append(n[len(b) + 1:])
		else:
			styleables.setdefault(n, [])
	need['styleable'] = set(styleables)
	for attrs in styleables.values():
		need.setdefault('attr', set()).update(attrs)
	# the app theme and launcher icon the manifest uses
	need.setdefault('style', set()).add('AppTheme')
	need.setdefault('mipmap', set()).add('ic_launcher')

	# ids the code writes as numbers
	for s in srcs:
		if s.name == 'R':
			continue
		for m in re.finditer(r'(?<![\w.])(21[34]\d{7})(?![\w])', s.text):
			v = int(m.group(1))
			if v not in resdata.NUMERIC_IDS and v not in resdata.NOT_IDS:
				print('resgen: %s: number %d names no known resource' % (s.rel, v), file=sys.stderr)
	need.setdefault('id', set()).update(resdata.NUMERIC_IDS.values())

	ctx = reslayout.Context(srcs, need, own, hand_values, resdata.NUMERIC_IDS)
	added = {}

	def count(typ, k=1):
		added[typ] = added.get(typ, 0) + k

	# styles first: what they name must exist too
	styles = []
	for n in sorted(need.get('style', ())):
		if have('style', n):
			continue
		styles.append(resdata.style_for(n))
		for typ, ref in re.findall(r'@(\w+)/(\w+)', styles[-1]):
			need.setdefault(typ, set()).add(ref)
	add_values('styles.xml', styles)
	count('style', len(styles))

	# layouts: the views the code looks up in each
	layouts = ctx.layout_views()
	for name in sorted(need.get('layout', ())):
		views = layouts.get(name, [])
		path = os.path.join(RES, 'layout', name + '.xml')
		if have('layout', name) and not os.path.exists(path):
			continue  # a library's layout
		if reslayout.write_layout(path, name, views, ctx):
			count('layout')
	# menus
	for name in sorted(need.get('menu', ())):
		if have('menu', name):
			continue
		items = ctx.menu_items(name)
		body = ''.join('\t<item\n\t\tandroid:id="@+id/%s"\n\t\tandroid:title="%s" />\n' % (i, esc(resdata.menu_title(i)))
			for i in items)
		if write_new(os.path.join(RES, 'menu', name + '.xml'),
				'<?xml version="1.0" encoding="utf-8"?>\n<menu %s>\n%s</menu>\n' % (ANDROID_NS, body)):
			count('menu')
	own, libs = existing_resources()

	# every id declared in values (aapt applies public.xml before it reads the layouts' @+id)
	value_ids = set()
	bases = [RES] + ([os.path.join(AAR_DIR, a, 'res') for a in sorted(os.listdir(AAR_DIR))] if os.path.isdir(AAR_DIR) else [])
	for base in bases:
		vd = os.path.join(base, 'values')
		for f in sorted(os.listdir(vd)) if os.path.isdir(vd) else []:
			if f.endswith('.xml'):
				with open(os.path.join(vd, f), encoding='utf-8', errors='replace') as fh:
					for m in re.finditer(r'<item\b([^>]*)>', fh.read()):
						if re.search(r'\btype="id"', m.group(1)):
							value_ids.update(re.findall(r'\bname="(\w+)"', m.group(1)))
	ids = [i for i in sorted(need.get('id', ())) if i not in value_ids]
	add_values('ids.xml', ['<item type="id" name="%s" />' % i for i in ids])
	count('id', len(ids))

	strings = [n for n in sorted(need.get('string', ())) if not have('string', n)]
	add_values('strings.xml', ['<string name="%s">%s</string>' % (n, esc(resdata.string_for(n))) for n in strings])
	count('string', len(strings))

	colors = [n for n in sorted(need.get('color', ())) if not have('color', n)]
	add_values('colors.xml', ['<color name="%s">%s</color>' % (n, colour_for(n)) for n in colors])
	count('color', len(colors))

	dimens = [n for n in sorted(need.get('dimen', ())) if not have('dimen', n)]
	add_values('dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, resdata.dimen_for(n)) for n in dimens])
	count('dimen', len(dimens))

	for typ in ('bool', 'integer'):
		vals = [n for n in sorted(need.get(typ, ())) if not have(typ, n)]
		add_values(typ + 's.xml', ['<%s name="%s">%s</%s>' % (typ, n, 'false' if typ == 'bool' else '0', typ) for n in vals])
		count(typ, len(vals))

	arrays = []
	for n in sorted(need.get('array', ())):
		if have('array', n):
			continue
		kind, items = resdata.array_for(n)
		arrays.append('<%s name="%s">%s\n\t</%s>' % (kind, n, ''.join('\n\t\t<item>%s</item>' % esc(i) for i in items), kind))
	add_values('arrays.xml', arrays)
	count('array', len(arrays))

	plurals = []
	for n in sorted(need.get('plurals', ())):
		if not have('plurals', n):
			plurals.append('<plurals name="%s">\n\t\t<item quantity="other">%%d</item>\n\t</plurals>' % n)
	add_values('plurals.xml', plurals)
	count('plurals', len(plurals))

	# attrs and styleables
	attr_entries = []
	in_styleable = set()
	for sname in sorted(styleables):
		if have('styleable', sname):
			in_styleable.update(styleables[sname])
			continue
		body = ''
		for a in styleables[sname]:
			if a in in_styleable or have('attr', a):
				body += '\n\t\t<attr name="%s" />' % a
			else:
				body += '\n\t\t' + resdata.attr_decl(a)
			in_styleable.add(a)
		attr_entries.append('<declare-styleable name="%s">%s\n\t</declare-styleable>' % (sname, body))
		count('styleable')
	for a in sorted(need.get('attr', ())):
		if a not in in_styleable and not have('attr', a):
			attr_entries.append(resdata.attr_decl(a))
			count('attr')
	count('attr', sum(1 for a in in_styleable if not have('attr', a)))
	add_values('attrs.xml', attr_entries)


	# anims
	for n in sorted(need.get('anim', ())):
		if have('anim', n):
			continue
		if write_new(os.path.join(RES, 'anim', n + '.xml'), resdata.anim_for(n)):
			count('anim')

	# drawables and mipmaps
	bitmaps = ctx.bitmap_names()
	for typ in ('drawable', 'mipmap'):
		for n in sorted(need.get(typ, ())):
			if have(typ, n):
				continue
			if typ == 'mipmap' or (typ, n) in bitmaps:
				p = os.path.join(RES, typ, n + '.png')
				if not os.path.exists(p):
					os.makedirs(os.path.dirname(p), exist_ok=True)
					with open(p, 'wb') as f:
						f.write(png(resdata.rgb(resdata.drawable_colour(n)), 16, 16))
					count(typ)
			elif write_new(os.path.join(RES, typ, n + '.xml'), resdata.drawable_for(n)):
				count(typ)

	# raw files
	for n in sorted(need.get('raw', ())):
		if have('raw', n):
			continue
		kind, content = resdata.raw_for(n)
		p = os.path.join(RES, 'raw', n + '.' + kind)
		if not os.path.exists(p):
			os.makedirs(os.path.dirname(p), exist_ok=True)
			with open(p, 'wb') as f:
				f.write(wav() if content is None else content.encode('utf-8'))
			count('raw')

	# xml
	for n in sorted(need.get('xml', ())):
		if not have('xml', n) and write_new(os.path.join(RES, 'xml', n + '.xml'), resdata.xml_for(n)):
			count('xml')

	# assets the code opens by name
	import resassets
	assets_dir = os.path.join(ROOT, 'src/main/assets')
	names = set()
	for s in srcs:
		for m in re.finditer(r'android_asset/([\w./-]+\.\w+)', s.text):
			names.add(m.group(1))
		for m in re.finditer(r'(?:getAssets\s*\(\s*\)|\b[aA]ssets?\w*)\s*\.\s*open\w*\s*\(\s*(?:String\s*\.\s*format\s*\(\s*)?"([^"]+)"', s.text):
			names.add(m.group(1))
		for m in re.finditer(r'\bgetJson\s*\(\s*[^,()]+,\s*"([^"]+)"', s.text):
			names.add(m.group(1))
	for n in sorted(names):
		files = [n.replace('%d', str(k)) for k in range(32)] if '%d' in n else [n]
		for fn in files:
			p = os.path.join(assets_dir, fn)
			if os.path.exists(p):
				continue
			if fn.lower().endswith('.png'):
				data = png(resdata.rgb(resdata.drawable_colour(fn)), 16, 16)
			else:
				text = resassets.asset_for(fn)
				if text is None:
					print('resgen: no placeholder for asset %s' % fn, file=sys.stderr)
					continue
				data = text.encode('utf-8')
			os.makedirs(os.path.dirname(p), exist_ok=True)
			with open(p, 'wb') as f:
				f.write(data)
			count('asset')

	# fixed values: hand-written R classes and numeric ids
	own, libs = existing_resources()
	all_names = {t: own.get(t, set()) | libs.get(t, set()) for t in set(own) | set(libs)}
	count('public', reslayout.write_public(ctx, hand_values, all_names, resdata.NUMERIC_IDS))
	os.makedirs(os.path.join(ROOT, 'target'), exist_ok=True)
	with open(os.path.join(ROOT, 'target', 'resgen.log'), 'w', encoding='utf-8') as f:
		f.write('\n'.join(ctx.log) + '\n')

	other = set(need) - {'layout', 'menu', 'id', 'string', 'color', 'dimen', 'bool', 'integer', 'array', 'plurals',
		'attr', 'styleable', 'style', 'anim', 'drawable', 'mipmap', 'raw', 'xml'}
	for typ in sorted(other):
		print('resgen: type not handled: %s (%s)' % (typ, ', '.join(sorted(need[typ]))), file=sys.stderr)
	print('resgen: added ' + ', '.join('%s %d' % kv for kv in sorted(added.items()) if kv[1]) if any(added.values())
		else 'resgen: nothing to add')


if __name__ == '__main__':
	main()
