#!/usr/bin/perl
# Debian's aapt2 does not know <macro> resources: replace each @macro/name in the res/ folder
# given as argument by the macro's value, and drop the <macro> elements.
use strict; use warnings;
my $res = shift or die "usage: expand-macros.pl RES_DIR\n";
my @files = grep { -f } glob("$res/*/*.xml");
my %macro;
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $x = <$h>; close $h;
  while ($x =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/sg) { $macro{$1} = $2; }
}
exit 0 unless %macro;
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $x = <$h>; close $h;
  my $y = $x;
  $y =~ s/\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>//sg;
  for (1..5) { $y =~ s/\@macro\/([\w.]+)/exists $macro{$1} ? $macro{$1} : "\@macro\/$1"/ge; }
  if ($y ne $x) { open my $o, '>', $f or die; print $o $y; close $o; }
}
