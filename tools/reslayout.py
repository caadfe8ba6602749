"""Layouts for tools/resgen.py: which views the code looks up in which layout, and the layout files."""
import os
import re

ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


class Context:
	def __init__(self, srcs, need, own, hand_values):
		self.srcs = srcs
		self.need = need
		self.own = own
		self.hand_values = hand_values

	def layout_views(self):
		return {}

	def menu_items(self, menu):
		"""Ids handled in the classes that inflate the menu."""
		items = []
		for s in self.srcs:
			if not re.search(r'R\s*\.\s*menu\s*\.\s*%s\b' % menu, s.text):
				continue
			for m in re.finditer(r'\b(onOptionsItemSelected|onMenuItemClick|onNavigationItemSelected)\s*\(', s.text):
				body = method_body(s.text, m.end())
				for i in re.findall(r'R\s*\.\s*id\s*\.\s*(\w+)', body):
					if i not in items:
						items.append(i)
			for i in re.findall(r'findItem\s*\(\s*(?:[\w.]+\.)?R\s*\.\s*id\s*\.\s*(\w+)', s.text):
				if i not in items:
					items.append(i)
		return items

	def bitmap_names(self):
		"""(type, name) of drawables the code decodes as bitmaps."""
		out = set()
		for s in self.srcs:
			for m in re.finditer(r'(?:decodeResource|fromResource)\s*\([^;]*?R\s*\.\s*(drawable|mipmap)\s*\.\s*(\w+)', s.text):
				out.add((m.group(1), m.group(2)))
		return out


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


def write_layout(path, name, views, ctx):
	if os.path.exists(path):
		return False
	os.makedirs(os.path.dirname(path), exist_ok=True)
	with open(path, 'w', encoding='utf-8') as f:
		f.write('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout %s\n\tandroid:layout_width="match_parent"\n'
			'\tandroid:layout_height="match_parent"\n\tandroid:orientation="vertical" />\n' % ANDROID_NS)
	return True


def write_public(ctx, hand_values):
	return 0
