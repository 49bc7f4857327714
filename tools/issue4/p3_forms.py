"""Issue 4, point 3: calls made in another form than the one written, across the whole tree (in and out of the build).

  named     the call forms the issue names (GarrazoBottomSheetFactory.newInstance, TopicLayoutIntents..., ...,
            RestartHelperActivity): uses left of each
  objcall   `X.f(...)` where X names no class, object or typealias anywhere (tree or the file's imports) but a
            Kotlin file X.kt holds the top-level function f: the function is to be called (and imported) as
            `f(...)` (from Java: `XKt.f(...)`)
  propfun   a member read in the other form (Kotlin callers): `x.name` where x's type (declared `x: Type` in the
            file, Type a class of the tree) declares name only as a function, or `x.name()` where it declares name
            only as a property; and (Java callers) `x.name` where x's Kotlin class declares name as a property,
            which Java reads through its getter (a typed `val name:`, as members are; untyped locals aside).
            Members Type inherits are not seen; files in the build compile, so their hits
            (if any) are the check's own noise.

Usage: python3 tools/issue4/p3_forms.py [-v]
"""
import collections, os, re, sys
sys.path.insert(0, os.path.dirname(__file__))
from index import Tree, strip_comments

NAMED = ['GarrazoBottomSheetFactory', 'TopicLayoutIntents', 'EntityIntentFactory', 'AlmeTroIntentFactory',
         'FullscreenVideoIntents', 'SoftwareLicenseIntents', 'WebViewIntents', 'DisplayOptionsDialogFactory']
STRINGS = re.compile(r'"(?:\\.|[^"\\\n])*"')


def code(t):
    return STRINGS.sub('""', strip_comments(t))


def main():
    verbose = '-v' in sys.argv
    tree = Tree()
    texts = {f: code(t) for f, t in tree.files.items() if not f.startswith('stubs/')}
    simple_classes = set(tree.simple)
    # Kotlin files holding top-level functions, by file stem -> function names
    topfuns = collections.defaultdict(set)
    for f, t in texts.items():
        if f.endswith('.kt'):
            stem = os.path.basename(f)[:-3]
            jvm = re.search(r'@file:JvmName\("(\w+)"\)', tree.files[f])
            for m in re.finditer(r'^(?:(?:public|internal|inline|@\w+)\s+)*fun\s+(?:<[^>]*>\s*)?(\w+)\s*\(', t, re.M):
                topfuns[stem].add(m.group(1))
            if jvm:
                simple_classes.add(jvm.group(1))

    out = collections.defaultdict(list)
    # named forms
    for x in NAMED + ['RestartHelperActivity']:
        for f, t in texts.items():
            for m in re.finditer(r'(?<![\w.])' + x + r'\b(?!\.kt)', t):
                line = t.count('\n', 0, m.start()) + 1
                if not re.match(r'\s*import\b', t.splitlines()[line - 1]):
                    out['named'].append((f, line, x))

    # object-style calls of top-level functions
    call = re.compile(r'(?<![\w.])([A-Z]\w+)\.([a-z]\w*)\s*[({]')
    for f, t in texts.items():
        imported = {i.rsplit('.', 1)[-1]: i for i, _, a in tree.imports(f)}
        for m in call.finditer(t):
            x, fn = m.groups()
            if x in simple_classes or x not in topfuns or fn not in topfuns[x]:
                continue
            if x in imported and tree.resolves(imported[x]) and imported[x] in tree.lib:
                continue
            if f.endswith('.java') and x.endswith('Kt'):
                continue
            out['objcall'].append((f, t.count('\n', 0, m.start()) + 1, f'{x}.{fn}'))

    # property/function forms, where the receiver's type is known: `x.name` / `x.name()` with `x: Type` declared in
    # the file and Type a class of the tree (by the file's imports or its package) whose file declares name
    # only as a function / only as a property
    fqn_file = {fq: sorted(fs)[0] for fq, fs in tree.classes.items()}
    members = {}

    def member_forms(rel):
        if rel not in members:
            c = texts.get(rel) or code(tree.files[rel])
            if rel.endswith('.kt'):
                funs = set(re.findall(r'\bfun\s+(?:<[^>]*>\s*)?(\w+)\s*\(', c))
                props = set(re.findall(r'\b(?:val|var)\s+(\w+)', c))
                funs |= set(re.findall(r'\b(?:val|var)\s+(\w+)\s*:\s*(?:@\w+\s+)?\(', c))  # function-typed
            else:
                funs = set(re.findall(r'[\w>\]]\s+(\w+)\s*\([^)]*\)\s*(?:throws [\w., ]+)?[{;]', c))
                props = set(re.findall(r'[\w>\]]\s+(\w+)\s*[;=]', c))
                props |= {g[:1].lower() + g[1:] for g in re.findall(r'\bget([A-Z]\w*)\s*\(\s*\)', c)}
                props |= set(re.findall(r'\b(is[A-Z]\w*)\s*\(\s*\)', c))
            members[rel] = (funs, props)
        return members[rel]

    ext_funs = set()  # extension functions (any receiver) may give a property its call form
    for f, t in texts.items():
        if f.endswith('.kt'):
            ext_funs.update(re.findall(r'\bfun\s+(?:<[^>]*>\s*)?[\w.<>?, *]+\.(\w+)\s*\(', t))
    for f, t in texts.items():
        if not f.endswith('.kt'):
            continue
        imported = {(a or i.rsplit('.', 1)[-1]): i for i, _, a in tree.imports(f)}
        pkg = tree.pkg[f]
        body = re.sub(r'(?m)^[ \t]*(import|package)\s.*$', '', t)
        types = {}
        for v, ty in re.findall(r'\b(\w+)\s*:\s*([A-Z]\w*)\b(?!\s*[<.])', body):
            fq = imported.get(ty) or (pkg + '.' + ty)
            if fq in fqn_file:
                types.setdefault(v, fqn_file[fq])
        for m in re.finditer(r'(?<![\w.])(\w+)\s*\??\.(\w+)\b(\s*\(\s*\))?(?!\s*[({=<])', body):
            v, name, called = m.group(1), m.group(2), bool(m.group(3))
            if v not in types:
                continue
            funs, props = member_forms(types[v])
            line = body.count('\n', 0, m.start()) + 1
            if called and name in props and name not in funs and name not in ext_funs:
                out['propfun'].append((f, line, f'{v}.{name}() ({types[v]} declares val {name})'))
            elif not called and name in funs and name not in props and not body[m.end():m.end() + 2] == '::':
                out['propfun'].append((f, line, f'{v}.{name} ({types[v]} declares fun {name}())'))

    # Java callers of Kotlin classes: `x.name` where x's type (declared `Type x` in the file) is a Kotlin class of the
    # tree declaring name as a property (no @JvmField, const or lateinit): Java reads it as getName()/isName()
    for f, t in texts.items():
        if not f.endswith('.java'):
            continue
        imported = {i.rsplit('.', 1)[-1]: i for i, _, _ in tree.imports(f)}
        pkg = tree.pkg[f]
        body = re.sub(r'(?m)^[ \t]*(import|package)\s.*$', '', t)
        types = {}
        for ty, v in re.findall(r'\b([A-Z]\w*)(?:<[^<>;()]*>)?\s+(\w+)\s*[;=,)]', body):
            fq = imported.get(ty) or (pkg + '.' + ty)
            if fq in fqn_file and fqn_file[fq].endswith('.kt'):
                types.setdefault(v, fqn_file[fq])
        for m in re.finditer(r'(?<![\w.])(\w+)\.(\w+)\b(?!\s*\()', body):
            v, name = m.groups()
            if v not in types or name[:1].isupper():
                continue
            c = texts.get(types[v]) or code(tree.files[types[v]])
            if re.search(r'(?<!@JvmField )(?<!const )(?<!lateinit )\b(?:val|var)\s+' + name + r'\s*:', c) and \
                    not re.search(r'(?:@JvmField|const|lateinit)\s+(?:\w+\s+)*(?:val|var)\s+' + name + r'\b', c):
                out['propfun'].append((f, body.count('\n', 0, m.start()) + 1,
                                       f'{v}.{name} ({types[v]} declares val {name}: Java reads a getter)'))

    for kind in ('named', 'objcall', 'propfun'):
        rows = out[kind]
        inb = [r for r in rows if tree.in_build(r[0])]
        print(f'{kind}: {len(rows)} ({len(inb)} in files in the build, {len(rows) - len(inb)} out)')
        if verbose:
            for r in sorted(rows):
                print('  ', 'IN ' if tree.in_build(r[0]) else 'out', f'{r[0]}:{r[1]}', r[2])


if __name__ == '__main__':
    main()
