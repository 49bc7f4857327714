"""Issue 4's checks share this index of the tree as it is now (run from the repo root, or give REPO=...).

Declarations: package, top-level and nested classes/interfaces/objects/enums/typealiases, top-level Kotlin funs/vals,
of src/main/java and stubs/; library classes: the jars of the build's class path (/work/tools-lead/cp.txt or
CP_FILE) and target/classes (the AARs' classes, the R classes). PARTS: the build's list in pom.xml.
"""
import os, re, zipfile, pickle, collections

ROOT = os.environ.get('REPO', os.getcwd())
SRC = os.path.join(ROOT, 'src/main/java')
NOTES = os.environ.get('NOTES', os.path.join(ROOT, '../shared/notes'))
CP_FILE = os.environ.get('CP_FILE', '/work/tools-lead/cp.txt')

PKG = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
CLS = re.compile(r'^([ \t]*)(?:(?:public|private|internal|protected|abstract|open|sealed|data|final|static|inline|value|'
                 r'enum|annotation|expect|actual|inner|companion|fun|external|strictfp)\s+|@\w+(?:\([^)]*\))?\s+)*'
                 r'(class|interface|object|typealias|@interface|enum|record)\s+`?([\w$]+)', re.M)
TOPFUN = re.compile(r'^(?:(?:public|internal|private|inline|suspend|operator|infix|const|tailrec|@\w+(?:\([^)]*\))?)\s+)*'
                    r'(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?`?(\w+)', re.M)
IMPORT = re.compile(r'^\s*import\s+(static\s+)?([\w.`]+(?:\.\*)?)\s*(?:as\s+(\w+))?\s*;?\s*$', re.M)


def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group(0).count('\n'), t, flags=re.S)
    return re.sub(r'(?m)(^|[^:"])//.*$', r'\1', t)


class Tree:
    def __init__(self):
        self.files = {}      # rel path (under src/main/java or 'stubs/...') -> text
        self.pkg = {}        # rel -> package
        self.decl = collections.defaultdict(set)   # fqn -> rel files (classes, nested classes, typealiases, top-level funs/vals)
        self.classes = collections.defaultdict(set)  # fqn of classes/typealiases only
        self.simple = collections.defaultdict(set)   # simple class name -> fqns
        for base, prefix in ((SRC, ''), (os.path.join(ROOT, 'stubs'), 'stubs/')):
            for dp, dn, fs in os.walk(base):
                for f in fs:
                    if not f.endswith(('.kt', '.java')):
                        continue
                    p = os.path.join(dp, f)
                    rel = prefix + os.path.relpath(p, base)
                    t = open(p, errors='ignore').read()
                    self.files[rel] = t
                    m = PKG.search(t)
                    pkg = m.group(1).replace('`', '') if m else ''
                    self.pkg[rel] = pkg
                    self._declare(rel, pkg, strip_comments(t), f.endswith('.kt'))
        self.parts = parts()
        # target/classes also holds the project's own compiled classes (stale ones too): only the library and
        # generated ones count, so classes of the packages of src/main/java count there only as R classes
        own = {p for f, p in self.pkg.items() if not f.startswith('stubs/')}
        self.lib = {c for c in library_classes()
                    if c.rsplit('.', 1)[0] not in own and not any(c.rsplit('.', k)[0] in own for k in (2, 3))
                    or re.search(r'\.R(\.\w+)?$', c)}
        self.lib_pkgs = {c.rsplit('.', 1)[0] for c in self.lib if '.' in c}

    def _declare(self, rel, pkg, t, kotlin):
        stack = []  # (indent, name)
        for m in CLS.finditer(t):
            ind, kind, name = len(m.group(1).expandtabs(4)), m.group(2), m.group(3)
            while stack and stack[-1][0] >= ind:
                stack.pop()
            outer = '.'.join(n for _, n in stack)
            fq = '.'.join(x for x in (pkg, outer, name) if x)
            self.decl[fq].add(rel); self.classes[fq].add(rel); self.simple[name].add(fq)
            if kind != 'typealias':
                stack.append((ind, name))
        if kotlin:
            for name in TOPFUN.findall(t):
                self.decl[(pkg + '.' + name) if pkg else name].add(rel)

    def in_build(self, rel):
        return any(rel == p or rel.startswith(p + '/') for p in self.parts) or rel.startswith('stubs/')

    def resolves(self, fqn, static=False):
        """True if the import names something that exists: a declaration of the tree, a library class, a member
        of one of them (static imports, object members, enum entries), or a Kotlin top-level name in a library
        package (library functions aren't listed)."""
        fqn = fqn.replace('`', '')
        if fqn.endswith('.*'):
            p = fqn[:-2]
            return p in self.lib_pkgs or any(v == p for v in self.pkg.values()) or p in self.classes or p in self.lib
        if fqn in self.decl or fqn in self.lib:
            return True
        owner = fqn.rsplit('.', 1)[0]
        if owner in self.classes or owner in self.lib:
            return True  # a member of a class/object (static import, enum entry, object member)
        return owner in self.lib_pkgs and fqn.rsplit('.', 1)[1][:1].islower()

    def imports(self, rel):
        return [(m.group(2).replace('`', ''), bool(m.group(1)), m.group(3)) for m in IMPORT.finditer(self.files[rel])]


def parts():
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    sec = pom[pom.index('<!-- PARTS'):pom.index('<!-- END PARTS')]
    return [p.rstrip('/') for p in re.findall(r'<argument>([^<]+)</argument>', sec)]


def library_classes():
    cache = '/tmp/issue4-libclasses.pkl'
    jars = [j for j in open(CP_FILE).read().strip().split(':') if j.endswith('.jar')] if os.path.exists(CP_FILE) else []
    if os.path.exists(cache):
        cached_jars, names = pickle.load(open(cache, 'rb'))
        if cached_jars == jars:
            return names | target_classes()
    names = set()
    for j in jars:
        try:
            for n in zipfile.ZipFile(j).namelist():
                if n.endswith('.class') and not n.startswith('META-INF'):
                    names.add(n[:-6].replace('/', '.').replace('$', '.'))
        except (OSError, zipfile.BadZipFile):
            pass
    pickle.dump((jars, names), open(cache, 'wb'))
    return names | target_classes()


def target_classes():
    """Classes of the last full build (the AARs' classes unpacked there, the R classes, the project's own)."""
    out = set()
    base = os.path.join(ROOT, 'target/classes')
    for dp, dn, fs in os.walk(base):
        for f in fs:
            if f.endswith('.class'):
                out.add(os.path.relpath(os.path.join(dp, f), base)[:-6].replace('/', '.').replace('$', '.'))
    gen = os.path.join(ROOT, 'target/generated-sources/aapt')
    for dp, dn, fs in os.walk(gen):
        for f in fs:
            if f == 'R.java':
                pkg = os.path.relpath(dp, gen).replace('/', '.')
                out.add(pkg + '.R')
    return out


def read_tsv(name):
    rows = open(os.path.join(NOTES, name)).read().splitlines()
    head = rows[0].split('\t')
    return [dict(zip(head, r.split('\t'))) for r in rows[1:] if r.strip()]
