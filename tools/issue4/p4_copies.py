"""Issue 4, point 4: one thing in several copies (duplicates.md §2). Rebuilds the clusters -- classes of one simple
name, declared top-level in two or more files, whose members are near the same (Jaccard >= 0.5 or containment
>= 0.8 of the normalized member names, getX -> x; Moshi adapters by their JSON keys; Dagger factories only for
the same provided type from the same module) -- and, for each, which copy
the callers use (an import of the copy, or a mention from the copy's own package), and whether it is the fullest
copy (most members) or the one in the build.

A copy used only by files of its own package (its JSON adapter, the model that holds it) is a twin family's own
(com/solrotix/model/onefeed <-> prinotia, com/evtetec/dtci/media <-> com/evtetec/media); the raw API and domain
copies (api/unison/raw <-> model/core) are meant to be separate. The count to bring to 0 is "misaimed": a caller
from outside a copy's package that uses a copy which is neither the fullest nor in the build, while a copy of the
same layer is.
Usage: python3 tools/issue4/p4_copies.py [-v]
"""
import collections, itertools, os, re, sys
sys.path.insert(0, os.path.dirname(__file__))
from index import Tree, strip_comments

SKIP = {'R', 'Companion', 'Factory', 'Builder', 'BuildConfig'}
LAYER = [('raw', re.compile(r'(^|/)api/|/raw/|JsonAdapter')), ('domain', re.compile(r'model/core|/model/'))]


def members(rel, text, name):
    t = strip_comments(text)
    if name.endswith('JsonAdapter'):
        keys = re.findall(r'"(\w+)"', ''.join(re.findall(r'Options\.of\(([^)]*)\)', t)))
        if keys:
            return {'json:' + k for k in keys}
    dagger = re.search(r'implements\s+(?:dagger\.internal\.)?Factory<(.+?)>\s*\{', t)
    if dagger:  # a Dagger factory: the same thing only for the same provided type from the same module
        module = re.search(r'private final ([\w.]+) module;', t)
        m = module.group(1) if module else ''
        imp = re.search(r'^import\s+([\w.]+\.' + re.escape(m) + r');', t, re.M) if m and '.' not in m else None
        pkg = re.search(r'^package\s+([\w.]+);', t, re.M)
        m = imp.group(1) if imp else (m if '.' in m else (pkg.group(1) if pkg else '') + '.' + m)
        return {'provides:' + re.sub(r'\s', '', dagger.group(1)), 'module:' + m}
    if rel.endswith('.kt'):
        ms = set(re.findall(r'\b(?:val|var|fun)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, *]+\.)?`?(\w+)', t))
        ms |= set(re.findall(r'^\s+(?:data\s+|sealed\s+|enum\s+)?(?:class|object|interface)\s+(\w+)', t, re.M))
        ms |= set(re.findall(r'^\s+([A-Z][A-Z0-9_]+)\s*[,(;]', t, re.M))  # enum entries
    else:
        ms = set(re.findall(r'(?:public|private|protected|static|final)[\w<>\[\], ?.]*\s+(\w+)\s*[;(=]', t))
        ms |= set(re.findall(r'^\s+([A-Z][A-Z0-9_]+)\s*[,(;]', t, re.M))
    norm = set()
    for m in ms:
        if m in (name, 'toString', 'hashCode', 'equals', 'copy', 'serialVersionUID'):
            continue
        g = re.match(r'(?:get|set)([A-Z]\w*)$', m)
        norm.add((g.group(1)[:1].lower() + g.group(1)[1:]) if g else m)
    return norm


def similar(a, b):
    if len(a) < 2 or len(b) < 2:
        return False
    inter = len(a & b)
    return inter / len(a | b) >= 0.5 or inter / min(len(a), len(b)) >= 0.8


def main():
    verbose = '-v' in sys.argv
    tree = Tree()
    by_name = collections.defaultdict(list)
    for fq, files in tree.classes.items():
        name = fq.rsplit('.', 1)[-1]
        for f in files:
            if f.startswith('stubs/') or name in SKIP or tree.pkg[f] + '.' + name != fq or '$' in name:
                continue
            by_name[name].append((fq, f))
    # users: files importing the fqn; files of the same package naming it without importing another of that name
    imports = {f: tree.imports(f) for f in tree.files if not f.startswith('stubs/')}
    users = collections.defaultdict(set)
    names_wanted = {n for n, c in by_name.items() if len(c) > 1}
    for f, imps in imports.items():
        for i, _, _ in imps:
            n = i.rsplit('.', 1)[-1]
            if n in names_wanted:
                users[i].add(f)
    by_pkg = collections.defaultdict(list)
    for f, p in tree.pkg.items():
        by_pkg[p].append(f)
    for n in names_wanted:
        for fq, f in by_name[n]:
            pkg = tree.pkg[f]
            word = re.compile(r'\b' + n + r'\b')
            for g in by_pkg[pkg]:
                if g == f or g.startswith('stubs/'):
                    continue
                if any(i.rsplit('.', 1)[-1] == n for i, _, _ in imports.get(g, [])):
                    continue
                if word.search(strip_comments(tree.files[g])):
                    users[fq].add(g)

    clusters = []
    for n in sorted(names_wanted):
        copies = [(fq, f, members(f, tree.files[f], n)) for fq, f in by_name[n]]
        # connected components of "similar"
        parent = list(range(len(copies)))

        def find(i):
            while parent[i] != i:
                i = parent[i]
            return i
        for i, j in itertools.combinations(range(len(copies)), 2):
            if copies[i][0] != copies[j][0] and similar(copies[i][2], copies[j][2]):
                parent[find(i)] = find(j)
        groups = collections.defaultdict(list)
        for i, c in enumerate(copies):
            groups[find(i)].append(c)
        for g in groups.values():
            if len({fq for fq, _, _ in g}) > 1:
                clusters.append((n, g))

    counts = collections.Counter()
    lines, misaimed = [], []
    for n, g in clusters:
        rows = []
        for fq, f, ms in g:
            us = sorted(users.get(fq, set()) - {x for _, x, _ in g})
            outside = [u for u in us if tree.pkg.get(u) != tree.pkg[f]]
            layer = next((l for l, r in LAYER if r.search(f)), '')
            rows.append(dict(fq=fq, f=f, m=len(ms), inb=tree.in_build(f), us=us, outside=outside, layer=layer))
        fullest = max(r['m'] for r in rows)
        for r in rows:
            r['ok'] = r['m'] == fullest or r['inb']
        used = [r for r in rows if r['us']]
        # callers from outside a copy's own package that use a copy neither fullest nor in the build, while a
        # copy of the same layer is one of those
        bad = [(r, u) for r in rows if not r['ok'] for u in r['outside']
               if any(o['ok'] and o['layer'] == r['layer'] for o in rows)]
        misaimed += [(n, r['f'], u) for r, u in bad]
        if bad:
            st = 'misaimed'
        elif not used:
            st = 'unused'
        elif len(used) == 1:
            st = 'one'
        elif len([r for r in used if r['outside']]) <= 1:
            st = 'families'
        elif len({r['layer'] for r in used if r['outside']}) == len([r for r in used if r['outside']]):
            st = 'layers'
        else:
            st = 'several'
        counts[st] += 1
        lines.append(f'{st}\t{n}')
        for r in rows:
            lines.append(f'    {"IN " if r["inb"] else "out"} {r["m"]:3d} {"*" if r["m"] == fullest else " "} {r["f"]} '
                         f'{r["layer"]} users {len(r["us"])} (outside its package {len(r["outside"])}): '
                         f'{" ".join(r["outside"][:3])}{" ..." if len(r["outside"]) > 3 else ""}')
    print(f'clusters: {len(clusters)} ({sum(len(g) for _, g in clusters)} files)')
    for k, d in (('one', 'one copy has callers'), ('families', 'each copy used only inside its own package (twin families), '
                 'at most one from outside'), ('layers', 'copies used from outside are of different layers (raw API / domain)'),
                 ('several', 'copies of one layer used from outside their packages, each fullest or in the build'),
                 ('unused', 'no copy has a caller'), ('misaimed', 'a caller uses a copy neither fullest nor in the build')):
        print(f'  {k}: {counts[k]}  ({d})')
    # copies out of the build beside one in it: the README's "Parts not yet in the build" is to name them (by the
    # file or a folder above it)
    readme = open(os.path.join(os.path.dirname(__file__), '../../README.md')).read()
    named = set(re.findall(r'`([\w/.]+)`', readme[readme.find('## Parts not yet in the build'):]))
    left_out = sorted({r['f'] for _, g in clusters for r in [dict(f=f) for _, f, _ in g]
                       if not tree.in_build(r['f']) and any(tree.in_build(f2) for _, f2, _ in g)})
    unnamed = [f for f in left_out if not any(f == x or f.startswith(x.rstrip('/') + '/') for x in named)]
    print(f'copies out of the build beside one in it: {len(left_out)}; not named in the README: {len(unnamed)}')
    if verbose:
        for f in unnamed:
            print('   unnamed', f)
    print(f'misaimed callers: {len(misaimed)}')
    for m in misaimed:
        print('  ', *m)
    if verbose:
        print('\n'.join(lines))


if __name__ == '__main__':
    main()
