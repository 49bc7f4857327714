"""Issue 4, point 1: each row of misdirected-imports.tsv (every verdict) and misdirected-to-library.tsv, checked
against the tree as it is now.

  resolves   the import line stands and names something that exists: a library class, or a class of the first
             commit (moved there by an earlier session, or there from the start)
  written    the import line stands and names a class written since the first commit (a missing class written
             where the callers name it; for the fits/partial/no-evidence/func rows, beside a class of that name that
             stood elsewhere: -v lists those, for point 4)
  repointed  the line is gone and the file imports the suggested target (or the library class)
  elsewhere  the line is gone and the file imports another existing thing of that simple name (or under it, `as`)
  dropped    the line is gone and nothing of that name is imported: the file no longer uses the name, or its own
             package (or a wildcard import) gives it
  gone       the file is gone (merged or renamed)
  LEFT       the import still names something that exists nowhere (or its line is gone while the file still uses
             the name, which nothing gives it)

Usage: python3 tools/issue4/p1_imports.py [-v]   (-v lists the LEFT rows)
"""
import collections, os, re, subprocess, sys
sys.path.insert(0, os.path.dirname(__file__))
from index import Tree, read_tsv, ROOT, strip_comments


def first_commit_files():
    git = ['git', '-C', ROOT]
    first = subprocess.run(git + ['rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
    names = subprocess.run(git + ['ls-tree', '-r', '--name-only', first], capture_output=True, text=True).stdout.split('\n')
    # files of the first commit moved since (git's rename detection) count as the first commit's
    moved = subprocess.run(git + ['diff', '-M', '--name-status', '--diff-filter=R', first, 'HEAD', '--', 'src/main/java'],
                           capture_output=True, text=True).stdout.split('\n')
    names += [m.split('\t')[-1] for m in moved if m.startswith('R')]
    return {n[len('src/main/java/'):] for n in names if n.startswith('src/main/java/')}


def status(tree, rel, imp, target, orig=None):
    if rel not in tree.files:
        return 'gone'
    imps = tree.imports(rel)
    if any(i == imp for i, _, _ in imps):
        if not tree.resolves(imp):
            return 'LEFT'
        fs = tree.decl.get(imp)
        return 'written' if orig is not None and fs and not any(f in orig for f in fs) else 'resolves'
    simple = imp.rsplit('.', 1)[-1]
    if target and any(i == target for i, _, _ in imps):
        return 'repointed'
    if any((a or i.rsplit('.', 1)[-1]) == simple and tree.resolves(i) for i, _, a in imps):
        return 'elsewhere'
    # no import of that name: fine if the file no longer uses it, or its package or a wildcard import gives it
    body = re.sub(r'(?m)^\s*import\s.*$', '', strip_comments(tree.files[rel]))
    if (re.search(r'(?<![\w.])' + re.escape(simple) + r'\b', body) and tree.pkg[rel] + '.' + simple not in tree.decl
            and not any(i.endswith('.*') for i, _, _ in imps)):
        return 'LEFT'
    return 'dropped'


def main():
    verbose = '-v' in sys.argv
    tree = Tree()
    orig = first_commit_files()
    left, written = [], []
    for name, verdict_key, target_key in (('misdirected-imports.tsv', 'verdict', 'suggested_target'),
                                          ('misdirected-to-library.tsv', None,
                                           'library_fqn_with_same_simple_name_imported_elsewhere')):
        counts = collections.Counter()
        for r in read_tsv(name):
            v = r[verdict_key] if verdict_key else 'library'
            s = status(tree, r['file'], r['import'], r.get(target_key, ''), orig)
            counts[(v, s)] += 1
            if s == 'written' and v in ('fits', 'partial', 'no-evidence', 'func'):
                written.append((v, r['import'], r.get(target_key, ''), sorted(tree.decl[r['import']])[0]))
            if s == 'LEFT':
                left.append((name, v, 'IN ' if tree.in_build(r['file']) else 'out', r['file'], r['import'],
                             r.get(target_key, '')))
        verdicts = sorted({v for v, _ in counts})
        states = ['resolves', 'written', 'repointed', 'elsewhere', 'dropped', 'gone', 'LEFT']
        print(f'{name}: {sum(counts.values())} rows')
        print('  %-16s' % 'verdict' + ''.join('%10s' % s for s in states))
        for v in verdicts:
            print('  %-16s' % v + ''.join('%10d' % counts[(v, s)] for s in states))
        print('  %-16s' % 'total' + ''.join('%10d' % sum(c for (v, s2), c in counts.items() if s2 == s) for s in states))
    inb = sum(1 for l in left if l[2] == 'IN ')
    print(f'LEFT: {len(left)} rows ({inb} in files in the build)')
    written = sorted(set(written))
    print(f'written beside a class of that name standing elsewhere (fits/partial/no-evidence/func): {len(written)} names')
    if verbose:
        for w in written:
            print('  written', *w, sep='\t')
        for l in sorted(left):
            print('\t'.join(l))


if __name__ == '__main__':
    main()
